/*
 * Creates the player's own game room in the default group when the create button is clicked,
 * unless a room with that name already exists.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.CreateRoomRequest;
import sfs2x.client.requests.RoomSettings;

final class CreateRoomClickListener2 implements ClickListener {
	final RoomListScreen2 owner;
	CreateRoomClickListener2(RoomListScreen2 owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		// The room name comes from the signed-in user's name, so a second click by the same user
		// finds the room and takes the error path.
		String roomName = NetUtil.encodeRoomName(owner.game.getAuth().getUser().getName());
		// The error runnable is run here on the calling thread, not posted.
		if (GameApp.getSmartFox().getRoomManager().containsRoom(roomName))
			new CreateRoomErrorRunnable(owner).run();
		else {
			RoomSettings settings = new RoomSettings(roomName);
			settings.setGroupId("default");
			settings.setGame(true);
			// The room holds two users, one per side.
			settings.setMaxUsers(2);
			// The true flag asks the server to auto-join the creator, and the last joined room,
			// which may be null, is the room to leave.
			GameApp.getSmartFox().send(new CreateRoomRequest(settings, true, GameApp.getClient().getSmartFox().getLastJoinedRoom()));
		}
	}
}
