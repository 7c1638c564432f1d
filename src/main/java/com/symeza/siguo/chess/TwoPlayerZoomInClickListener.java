/*
 * Click listener that ignores the click position and passes argument 1 to GameScreen.changeZoom;
 * the zoom-out listener passes 0 instead.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class TwoPlayerZoomInClickListener implements ClickListener {

	final GameScreen board;
	
	TwoPlayerZoomInClickListener(GameScreen screen) {
		board = screen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// Zooms the board in one step.
		board.changeZoom(1);
	}
	
}
