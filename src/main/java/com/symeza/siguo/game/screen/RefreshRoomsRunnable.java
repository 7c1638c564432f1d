/*
 * Rebuilds the room list through refreshRoomList when the posted runnable runs.
 */
package com.symeza.siguo.game.screen;

final class RefreshRoomsRunnable implements Runnable {
	final RoomListScreen2 screen;

	RefreshRoomsRunnable(RoomListScreen2 roomListScreen) {
		this.screen = roomListScreen;
	}

	@Override
	public final void run() {
		this.screen.refreshRoomList();
	}
}
