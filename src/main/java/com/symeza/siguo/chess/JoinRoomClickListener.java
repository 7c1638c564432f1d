/*
 * Joins the room behind a clicked room-list button, leaving the current room if there is one.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.IndexedButton;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.entities.Room;
import sfs2x.client.requests.JoinRoomRequest;

final class JoinRoomClickListener implements ClickListener {
	final RoomListScreen2 owner;
	JoinRoomClickListener(RoomListScreen2 owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		// The cast requires this listener to be attached only to IndexedButton actors; any other
		// actor throws ClassCastException.
		IndexedButton button = (IndexedButton)actor;
		// A marked button is ignored and sends nothing.
		if (!button.isMarked()) {
			Room lastJoinedRoom = GameApp.getSmartFox().getLastJoinedRoom();
			Integer roomToLeave;
			if (lastJoinedRoom == null)
				roomToLeave = null;
			else
				roomToLeave = lastJoinedRoom.getId();
			// The button index is used as the room id, no password is given, and roomToLeave stays
			// null when no room has been joined.
			GameApp.getSmartFox().send(new JoinRoomRequest(button.getIndex(), null, roomToLeave));
		}
	}
}
