package com.symeza.siguo.chess;

import sfs2x.client.entities.User;

/** Tells that a player dropped out and pauses the clock while he may reconnect. */
final class UserExitTask implements Runnable {
	final ChessGameScreen screen;
	private final User user;

	UserExitTask(ChessGameScreen screen, User user) {
		this.screen = screen;
		this.user = user;
	}

	@Override
	public final void run() {
		// Expects the user to carry a userName variable; the message is shown before the countdown
		// pauses.
		screen.showMessage(user.getVariable("userName").getStringValue() + "断线重连中,请稍等..", 35);
		screen.pauseCountdown();
	}
}
