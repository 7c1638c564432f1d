/*
 * Shows a reconnect notice, pauses the offline countdown, then retries through
 * RoomListener.enterRoom.
 */
package com.symeza.siguo.login;

final class RoomReconnectTask implements Runnable {
	final RoomListener room;
	RoomReconnectTask(RoomListener room) {
		this.room = room;
	}
	@Override
	public void run() {
		room.screen.showNotice("断线重连中,请稍等..", 45);
		room.screen.pauseOfflineCountdown();
		room.enterRoom();
	}
	
}
