/*
 * Switches the game to a ChessBoardScreen built from the seat string parsed as an int, the last
 * joined room's id and the ready data. A null or non-numeric seat makes Integer.parseInt throw,
 * and the last joined room must not be null.
 */
package com.symeza.siguo.game.screen;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

final class EnterGameRunnable implements Runnable {
	final RoomListScreen2 screen;
	private final String seat;
	private final ISFSObject data;

	EnterGameRunnable(RoomListScreen2 roomListScreen, String seat, ISFSObject data) {
		this.screen = roomListScreen;
		this.seat = seat;
		this.data = data;
	}

	@Override
	public final void run() {
		this.screen.game
				.setScreen(new ChessBoardScreen(this.screen.game, Integer.parseInt(this.seat),
						GameApp.getSmartFox().getLastJoinedRoom().getId(), this.data));
	}
}
