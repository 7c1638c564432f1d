/*
 * Handles a click on the lobby's back button. It sends a LeaveRoomRequest to SmartFox, then
 * replaces the current screen with a new MainMenuScreen, just as the BACK key does in
 * RoomListScreen2.keyDown.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class BackToHallListener implements ClickListener {
	final RoomListScreen2 screen;

	BackToHallListener(RoomListScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		GameApp.getSmartFox().send(new LeaveRoomRequest());
		screen.game.setScreen(new MainMenuScreen(screen.game));
	}
}
