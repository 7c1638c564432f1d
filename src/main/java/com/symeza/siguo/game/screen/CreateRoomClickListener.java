/*
 * A click handler for the create-room button. It names the room after the logged-in user and
 * either alerts that the room exists or sends a create request to SmartFox.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.net.util.NetUtil;

import sfs2x.client.requests.CreateRoomRequest;
import sfs2x.client.requests.RoomSettings;

final class CreateRoomClickListener implements ClickListener {
	final RoomListScreen2 lobby;
	
	CreateRoomClickListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}
	@Override
	public final void click(Actor actor, float x, float y) {
		// The name comes from NetUtil.encodeRoomName on the user's name. If a room with that name
		// is already known locally, the user gets an alert and no request is sent.
		String roomName = NetUtil.encodeRoomName(lobby.game.getAuth().getUser().getName());
		
		if (lobby.game.getSmartFox().getRoomManager().containsRoom(roomName)) {
			RoomListScreen2.showAlert(lobby, "创建房间错误", "确定");
		} else {
			RoomSettings setting = new RoomSettings(roomName);
			setting.setGroupId("default");
			setting.setGame(true);
			setting.setMaxUsers(2);
			// Requests a two-user game room in group "default". The true flag asks SmartFox to
			// auto-join it, leaving the last joined room.
			lobby.game.getSmartFox().send(new CreateRoomRequest(
					setting,
					true,
					lobby.game.getClient().getSmartFox()
							.getLastJoinedRoom()));
		}
	}
}
