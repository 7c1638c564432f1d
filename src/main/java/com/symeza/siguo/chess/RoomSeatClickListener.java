/*
 * Click handler for a room button in the list: unless the button is marked, it asks the server to
 * join the room whose id is the button's index.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.ui.IndexedButton;

import sfs2x.client.entities.Room;
import sfs2x.client.requests.JoinRoomRequest;

final class RoomSeatClickListener implements ClickListener {
	final RoomListScreen screen;
	
	RoomSeatClickListener(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(final Actor actor, final float x, final float y) {
        // The actor must be an IndexedButton, or the cast throws ClassCastException.
        IndexedButton button = (IndexedButton) actor;
        if (!button.isMarked()) {
            Room lastJoinedRoom = GameApp.getSmartFox().getLastJoinedRoom();
            // No password is sent, and the last joined room is named for leaving, or null when the
            // client has joined none.
            GameApp.getSmartFox().send(new JoinRoomRequest(Integer.valueOf(button.getIndex()), null, lastJoinedRoom == null ? null : Integer.valueOf(lastJoinedRoom.getId())));
        }
    }
}
