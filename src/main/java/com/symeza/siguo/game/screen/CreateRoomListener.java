/*
 * Creates a game room named after the signed-in user, with the name passed through
 * NetUtil.encodeRoomName. If the room manager already holds that name, CreateErrorRunnable runs
 * instead and nothing is sent.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.CreateRoomRequest;
import sfs2x.client.requests.RoomSettings;

final class CreateRoomListener implements ClickListener {
	final RoomListScreen screen; CreateRoomListener(RoomListScreen screen) { this.screen = screen; }
	@Override public final void click(Actor a, float x, float y) {
		String name = NetUtil.encodeRoomName(screen.game.getAuth().getUser().getName());
		if (GameApp.getSmartFox().getRoomManager().containsRoom(name)) {
			new CreateErrorRunnable(screen).run();
		}else{
		// The room is a game room in group default, for at most 4 users. The request's true flag
		// auto-joins it and leaves the last joined room.
		RoomSettings s = new RoomSettings(name); s.setGroupId("default"); s.setGame(true); s.setMaxUsers(4);
		GameApp.getSmartFox().send(new CreateRoomRequest(s, true, GameApp.getClient().getSmartFox().getLastJoinedRoom()));
	}
}
}
