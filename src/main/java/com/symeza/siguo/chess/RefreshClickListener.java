package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class RefreshClickListener implements ClickListener {

	final GameScreen board;
	
	RefreshClickListener(GameScreen screen) {
		board = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		// Refresh clears every actor from the board.
		board.clearBoardActors();
	}
	
}
