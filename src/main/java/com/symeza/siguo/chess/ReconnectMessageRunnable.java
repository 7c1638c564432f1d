package com.symeza.siguo.chess;

import sfs2x.client.entities.User;

final class ReconnectMessageRunnable implements Runnable {

	final GameScreen board;
	private final User user;
	
	ReconnectMessageRunnable(GameScreen screen, User user) {
		board = screen;
		this.user = user;
	}

	@Override
	public final void run() {
		// Shows the user's name followed by a fixed message, at font size 35.
		board.showDialog(user.getVariable("userName").getStringValue() + "\u65ad\u7ebf\u91cd\u8fde\u4e2d,\u8bf7\u7a0d\u7b49..", 
				35);
		// The timer is paused while the dialog is shown for the reconnecting user.
		board.pauseTimer();
	}
}
