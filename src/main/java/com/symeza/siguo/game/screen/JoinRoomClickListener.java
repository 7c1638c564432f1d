/*
 * Sends a join request for the room whose id is the clicked IndexedButton's index. The same
 * request asks the server to leave the last joined room, or passes null when there is none.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.ui.IndexedButton;

import sfs2x.client.entities.Room;
import sfs2x.client.requests.JoinRoomRequest;

final class JoinRoomClickListener implements ClickListener {
	final RoomListScreen screen; JoinRoomClickListener(RoomListScreen screen) { this.screen = screen; }
	@Override
	public final void click(Actor a, float x, float y) {
		// The cast requires this listener to sit only on IndexedButton actors; any other actor
		// throws ClassCastException. Marked buttons send nothing.
		IndexedButton btn = (IndexedButton) a; if (btn.isMarked()) return;
		Room lastJoinedRoom = GameApp.getSmartFox().getLastJoinedRoom();
		GameApp.getSmartFox().send(new JoinRoomRequest(Integer.valueOf(btn.getIndex()), null,
				lastJoinedRoom == null ? null : Integer.valueOf(lastJoinedRoom.getId())));
	}
}
