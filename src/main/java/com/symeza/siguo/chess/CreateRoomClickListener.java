/*
 * Click handler that creates a game room named after the logged-in user, or shows an error alert
 * with a confirm button when the client's room manager already lists a room with that name.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.CreateRoomRequest;
import sfs2x.client.requests.RoomSettings;

final class CreateRoomClickListener implements ClickListener {
	final RoomListScreen screen;
	CreateRoomClickListener(RoomListScreen theScreen) {
		screen = theScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
        // The encoded user name is both the duplicate-check key and the new room's name.
        String playerName = NetUtil.encodeRoomName(screen.game.getAuth().getUser().getName());
        if (GameApp.getSmartFox().getRoomManager().containsRoom(playerName)) {
            screen.showAlert("创建房间错误", "确定");
        } else {
            final RoomSettings settings = new RoomSettings(playerName);
            settings.setGroupId("default");
            settings.setGame(true);
            // A game room in the default group, holding at most four users.
            settings.setMaxUsers(4);
            // The true flag joins the creator to the new room, and the last joined room is named
            // as the one to leave.
            GameApp.getSmartFox().send(new CreateRoomRequest(settings, true, GameApp.getClient().getSmartFox().getLastJoinedRoom()));
        }
    }
}
