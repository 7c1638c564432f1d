/*
 * Rebuilds the lobby rows via refreshRoomList when handleEvent sees a roomAdd event.
 */
package com.symeza.siguo.chess;

final class RoomAddRunnable implements Runnable {
	final RoomListScreen2 screen;

	RoomAddRunnable(RoomListScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.refreshRoomList();
	}
}
