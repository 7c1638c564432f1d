/*
 * A runnable that calls refreshRoomList on the room list screen, for posting to the render thread.
 */
package com.symeza.siguo.game.screen;

final class LobbyRefreshTask implements Runnable {
	final RoomListScreen2 lobby;
	
	LobbyRefreshTask(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		this.lobby.refreshRoomList();
	}

}
