package com.symeza.siguo.game.screen;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

/**
 * Opens the chess board with this player's number.
 */
final class StartGameRunnable2 implements Runnable {
	final RoomListScreen2 screen;
	private final String playerValue;
	private final ISFSObject data;

	StartGameRunnable2(RoomListScreen2 roomListScreen, String playerValue, ISFSObject data) {
		this.screen = roomListScreen;
		this.playerValue = playerValue;
		this.data = data;
	}

	@Override
	public final void run() {
		this.screen.game
				.setScreen(new ChessBoardScreen(this.screen.game, Integer.parseInt(this.playerValue),
						GameApp.getSmartFox2().getLastJoinedRoom().getId(), this.data));
	}
}
