/*
 * The leave-room button handler. It asks SmartFox to leave the current room and returns to a fresh
 * LobbyScreen.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import sfs2x.client.requests.LeaveRoomRequest;

final class LeaveRoomClickListener implements ClickListener {
	final RoomListScreen2 lobby;
	
	LeaveRoomClickListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	
	@Override
	public final void click(Actor actor, float x, float y) {
		lobby.game.getSmartFox().send(new LeaveRoomRequest());
		// The new lobby is set without waiting for the server to confirm the leave.
		lobby.game.setScreen(new LobbyScreen(lobby.game));
	}

}
