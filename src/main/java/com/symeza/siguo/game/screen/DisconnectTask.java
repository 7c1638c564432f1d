package com.symeza.siguo.game.screen;

/**
 * Reports the lost connection through showAlertDialog, not showAlert like the error tasks.
 */
final class DisconnectTask implements Runnable {
	final RoomListScreen2 lobby;
	
	DisconnectTask(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void run() {
		RoomListScreen2.showAlertDialog(lobby, "断开连接！", "确定");
	}

}
