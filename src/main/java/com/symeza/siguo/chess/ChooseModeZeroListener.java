package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Picks mode 0 on the room list screen.
 */
final class ChooseModeZeroListener implements ClickListener {
	
	final RoomListScreen screen;
	ChooseModeZeroListener(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
    	RoomListScreen.chooseMode(screen, 0);
	}
}
