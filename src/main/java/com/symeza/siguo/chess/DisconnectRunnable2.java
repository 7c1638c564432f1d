/*
 * Runs on the render thread after a logout event. It disconnects the SmartFox client and then
 * removes the lobby's tracked dialogs.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;

final class DisconnectRunnable2 implements Runnable {
	final RoomListScreen2 screen;

	DisconnectRunnable2(RoomListScreen2 roomListScreen) {
		this.screen = roomListScreen;
	}

	@Override
	public final void run() {
		GameApp.getSmartFox().disconnect();
		screen.clearDialogs();
	}
}
