package com.symeza.siguo.chess;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

/**
 * Opens the chess screen for a room; roomId must be a decimal integer string or Integer.valueOf
 * throws.
 */
final class EnterGameTask implements Runnable {
	
	private final String roomId;
	private final ISFSObject data;
	final RoomListScreen screen;
	EnterGameTask(RoomListScreen theScreen, String id, ISFSObject obj) {
		screen = theScreen;
		roomId = id;
		data = obj;
	}

	@Override
	public final void run() {
		// Takes the room id from the last joined room at run time, so this must run after the join
		// has completed.
		screen.game.setScreen(new ChessGameScreen(screen.game, Integer.valueOf(roomId), GameApp.getSmartFox2().getLastJoinedRoom().getId(), data));
	}
}
