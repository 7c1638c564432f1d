package com.symeza.siguo.chess;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

final class RoomEnterTask implements Runnable {
	private final String seat;
	private final ISFSObject params;
	final RoomListScreen2 owner;
	RoomEnterTask(RoomListScreen2 owner, String seat, ISFSObject params) {
		this.owner = owner;
		this.seat = seat;
		this.params = params;
	}
	public final void run() {
		// Integer.valueOf throws NumberFormatException if the seat is not a decimal integer, and
		// getLastJoinedRoom() is null if no room has been joined yet.
		owner.game.setScreen(new GameScreen(owner.game, Integer.valueOf(seat), GameApp.getSmartFox().getLastJoinedRoom().getId(), params));
	}
}
