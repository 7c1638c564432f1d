/*
 * Runnable that shows the join-room error alert, with a confirm button, on the room-list screen.
 */
package com.symeza.siguo.chess;

final class JoinRoomErrorTask implements Runnable {

	final RoomListScreen screen;
	
	JoinRoomErrorTask(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		screen.showAlert("加入房间错误!", "确定");
	}
}
