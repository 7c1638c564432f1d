/*
 * A runnable with the same body as LobbyRefreshTask: it calls refreshRoomList on the room list
 * screen.
 */
package com.symeza.siguo.game.screen;

final class LobbyReloadTask implements Runnable {
	final RoomListScreen2 lobby;
	
	LobbyReloadTask(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		this.lobby.refreshRoomList();
	}

}
