/*
 * Runnable that asks the room-list screen to rebuild its room list.
 */
package com.symeza.siguo.chess;

final class RefreshRoomTask implements Runnable {

	final RoomListScreen screen;
	
	RefreshRoomTask(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		screen.refreshRoomList();
	}
}
