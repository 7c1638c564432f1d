/*
 * Runs on the render thread: disconnects the SmartFox client, then removes the room list screen's
 * open dialogs.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.app.GameApp;

final class DisconnectRunnable2 implements Runnable {
	final RoomListScreen2 screen;

	DisconnectRunnable2(RoomListScreen2 roomListScreen) {
		this.screen = roomListScreen;
	}

	@Override
	public final void run() {
		GameApp.getSmartFox().disconnect();
		this.screen.closeDialogs();
	}
}
