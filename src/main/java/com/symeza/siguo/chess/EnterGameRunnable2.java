/*
 * Moves from the lobby into GameScreen. It passes the seat parsed as an int, the id of the last
 * joined room, and the ready message data. A null or non-numeric seat makes Integer.parseInt throw
 * NumberFormatException.
 */
package com.symeza.siguo.chess;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

final class EnterGameRunnable2 implements Runnable {
	final RoomListScreen2 screen;
	private final String  seat;
	private final ISFSObject      data;

	EnterGameRunnable2(RoomListScreen2 screen, String seat, ISFSObject data) {
		this.screen = screen;
		this.seat = seat;
		this.data = data;
	}

	@Override
	public final void run() {
		this.screen.game.setScreen(new GameScreen(this.screen.game, Integer.parseInt(seat), GameApp.getSmartFox().getLastJoinedRoom().getId(), data));
	}
}
