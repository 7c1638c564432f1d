package com.symeza.siguo.game.screen;

final class RefreshRunnable implements Runnable {
	final ChessBoardScreen owner; RefreshRunnable(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void run() {
		owner.remapUserIds(); // a user back from a reconnect has a new user id
		// Dialogs and overlays are cleared before the turn countdown resumes.
		owner.clearDialogs(); owner.clearOverlays();
		owner.resumeTurnCountdown();
	}
}
