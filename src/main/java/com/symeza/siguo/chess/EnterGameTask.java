package com.symeza.siguo.chess;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

/**
 * Opens the chess screen for this user's seat; seat must be a decimal integer string or
 * Integer.valueOf throws.
 */
final class EnterGameTask implements Runnable {
	
	private final String seat;
	private final ISFSObject data;
	final RoomListScreen screen;
	EnterGameTask(RoomListScreen theScreen, String seat, ISFSObject data) {
		screen = theScreen;
		this.seat = seat;
		this.data = data;
	}

	@Override
	public final void run() {
		// Takes the room id from the last joined room at run time, so this must run after the join
		// has completed.
		screen.game.setScreen(new ChessGameScreen(screen.game, Integer.valueOf(seat), GameApp.getSmartFox().getLastJoinedRoom().getId(), data));
	}
}
