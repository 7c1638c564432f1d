/*
 * Rebuilds the lobby rows via refreshRoomList when handleEvent sees a roomRemove event.
 */
package com.symeza.siguo.chess;

final class RoomRemoveRunnable implements Runnable {
	final RoomListScreen2 screen;

	RoomRemoveRunnable(RoomListScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.refreshRoomList();
	}
}
