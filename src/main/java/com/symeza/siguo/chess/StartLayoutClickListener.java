package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * GameScreen counterpart of StartLayoutListener; no sound plays and nothing is sent.
 */
final class StartLayoutClickListener implements ClickListener {

	final GameScreen board;
	
	StartLayoutClickListener(GameScreen screen) {
		board = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		// Takes the layout hint, a tracked board actor, off the board.
		board.clearBoardActors();
	}
	
}
