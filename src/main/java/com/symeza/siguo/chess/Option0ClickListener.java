package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class Option0ClickListener implements ClickListener {

	final GameScreen board;
	
	Option0ClickListener(GameScreen screen) {
		board = screen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// Option 0 passes 0 to the ready-request handler.
		board.handleRoomReadyRequest(0);
	}
	
}
