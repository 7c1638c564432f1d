package com.symeza.siguo.chess;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

final class RoomEnterTask implements Runnable {
	private final String roomId;
	private final ISFSObject params;
	final RoomListScreen2 owner;
	RoomEnterTask(RoomListScreen2 owner, String roomId, ISFSObject params) {
		this.owner = owner;
		this.roomId = roomId;
		this.params = params;
	}
	public final void run() {
		final GameApp localGameApp = (GameApp)owner.game;
		final GameApp gameApp = (GameApp)owner.game;
		// Integer.valueOf throws NumberFormatException if the room id is not a decimal integer.
		final int i = Integer.valueOf(roomId);
		// Throws NullPointerException if no room has been joined yet.
		int j = ((GameApp)owner.game).getSmartFox2().getLastJoinedRoom().getId();
		final ISFSObject localISFSObject = params;
		localGameApp.setScreen(new GameScreen(gameApp, i, j, localISFSObject));
	}
}
