package com.symeza.siguo.game.screen;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Opens the chess board for a joined game. seat must parse as an integer, or Integer.valueOf
 * throws, and a last joined room must exist.
 */
final class GameEnterTask implements Runnable {
	final RoomListScreen2 lobby;
	private final ISFSObject data;
	private final String seat;
	
	GameEnterTask(RoomListScreen2 lobby, String seat, ISFSObject data) {
		this.lobby = lobby;
		this.seat = seat;
		this.data = data;
	}

	@Override
	public final void run() {
		lobby.game.setScreen(new ChessBoardScreen(
				lobby.game,
				Integer.valueOf(seat),
				lobby.game.getSmartFox().getLastJoinedRoom().getId(),
				data));
	}

}
