/*
 * Click listener that ignores the click position and passes argument 0 to GameScreen.changeZoom;
 * the zoom-in listener passes 1 instead.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class TwoPlayerZoomOutClickListener implements ClickListener {

	final GameScreen board;
	
	TwoPlayerZoomOutClickListener(GameScreen screen) {
		board = screen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// Zooms the board out one step.
		board.changeZoom(0);
	}
	
}
