/*
 * Joins the room whose id is the tapped IndexedButton's index, unless that button is marked. The
 * last joined room's id is passed as the room to leave, or null if none.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.ui.IndexedButton;

import sfs2x.client.entities.Room;
import sfs2x.client.requests.JoinRoomRequest;

final class JoinRoomTapListener implements ClickListener {
	final RoomListScreen screen; JoinRoomTapListener(RoomListScreen screen) { this.screen = screen; }
	@Override public final void click(Actor a, float x, float y) {
		IndexedButton b = (IndexedButton) a;
		if (!b.isMarked()) {
			Room lastJoinedRoom = GameApp.getSmartFox().getLastJoinedRoom();
			// The null second argument sends the request without a password.
			GameApp.getSmartFox().send(new JoinRoomRequest(Integer.valueOf(b.getIndex()), null,
					lastJoinedRoom == null ? null : Integer.valueOf(lastJoinedRoom.getId())));
		}
	}
}
