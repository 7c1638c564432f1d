/*
 * Shows a notice, with 35 passed to showNotice, saying the user named by the userName variable is
 * reconnecting, then pauses the offline countdown.
 */
package com.symeza.siguo.game.screen;

import sfs2x.client.entities.User;

final class ReconnectMessageRunnable implements Runnable {
	private final User user;
	final ChessBoardScreen screen;

	ReconnectMessageRunnable(final ChessBoardScreen screen, final User user) {
		this.screen = screen;
		this.user = user;
	}

	@Override
	public final void run() {

		screen.showNotice(user.getVariable("userName").getStringValue() + "断线重连中,请稍等..", 35);
		screen.pauseOfflineCountdown();
	}
}
