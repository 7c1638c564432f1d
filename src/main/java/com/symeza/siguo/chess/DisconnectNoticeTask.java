/*
 * Runnable that shows a disconnection notice, with a confirm button, on the room-list screen.
 */
package com.symeza.siguo.chess;

final class DisconnectNoticeTask implements Runnable {

	final RoomListScreen screen;
	
	DisconnectNoticeTask(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		screen.showNotice("断开连接！", "确定");
	}
}
