/*
 * Click handler that closes an alert by asking the room-list screen it holds to clear its dialogs;
 * it keeps no other state.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class AlertCloseClickListener implements ClickListener {
	
	final RoomListScreen screen;
	AlertCloseClickListener(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
	    screen.clearDialogs();
	} 
}
