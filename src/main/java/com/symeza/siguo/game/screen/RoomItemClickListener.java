package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.IndexedButton;

import sfs2x.client.entities.Room;
import sfs2x.client.requests.JoinRoomRequest;

final class RoomItemClickListener implements ClickListener {
	final RoomListScreen2 lobby;
	
	RoomItemClickListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// Same behaviour as RoomJoinClickListener. The cast requires an IndexedButton, and only
		// unchecked buttons send a join that leaves the last joined room.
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
