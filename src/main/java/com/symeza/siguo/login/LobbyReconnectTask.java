/*
 * Runs on the render thread: shows a reconnect message, starts the offline countdown, then calls
 * enterRoom.
 */
package com.symeza.siguo.login;

final class LobbyReconnectTask implements Runnable {
	final LobbyListener lobby;
	LobbyReconnectTask(LobbyListener lobby) {
		this.lobby = lobby;
	}
	@Override
	public void run() {
		lobby.screen.showMessage("断线重连中,请稍等..", 45);
		lobby.screen.startOfflineCountdown();
		lobby.enterRoom();
	}
	
}
