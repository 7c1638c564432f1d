package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.IndexedButton;

import sfs2x.client.entities.Room;
import sfs2x.client.requests.JoinRoomRequest;

final class RoomJoinClickListener implements ClickListener {
	final RoomListScreen2 lobby;
	
	RoomJoinClickListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// Only IndexedButton actors are valid here; anything else fails the cast. A checked button
		// sends nothing. Otherwise the join uses the button index as room id, no password, and
		// leaves the last joined room if any.
		IndexedButton btn = (IndexedButton) actor;
		if (!btn.isMarked()) {
			Room last = lobby.game.getSmartFox().getLastJoinedRoom();
			lobby.game.getSmartFox().send(new JoinRoomRequest(
					btn.getIndex(),
					null,
					last==null?null:last.getId()));
		}
	}

}
