/*
 * Runnable that shows the room-creation error alert, with one confirm button, on the room-list
 * screen.
 */
package com.symeza.siguo.chess;

final class CreateRoomErrorTask implements Runnable {

	final RoomListScreen screen;
	
	CreateRoomErrorTask(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		screen.showAlert("创建房间错误!", "确定");
	}
}
