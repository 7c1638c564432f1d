/*
 * Click handler that leaves the current room and returns to the main menu, building the menu from
 * the room-list screen's game.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class BackToMenuClickListener implements ClickListener {
	
	final RoomListScreen screen;
	BackToMenuClickListener(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
	    // The leave request goes out before the screen switch, so it is sent before this
	    // listener's screen is replaced.
	    GameApp.getSmartFox().send(new LeaveRoomRequest());
	    screen.game.setScreen(new MainMenuScreen(screen.game));
	} 
}
