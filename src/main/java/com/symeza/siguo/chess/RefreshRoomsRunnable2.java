/*
 * Rebuilds the lobby rows via refreshRoomList after a user-count change that does not start a
 * game.
 */
package com.symeza.siguo.chess;

final class RefreshRoomsRunnable2 implements Runnable {

	final RoomListScreen2 screen;

	RefreshRoomsRunnable2(RoomListScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.refreshRoomList();
	}
}
