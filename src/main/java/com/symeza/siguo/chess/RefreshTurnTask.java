/*
 * Runnable that updates the game screen's turn timer for the player the client currently holds as
 * current.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;

final class RefreshTurnTask implements Runnable {
	
	final GameScreen screen;
	
	RefreshTurnTask(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		screen.updateTurnTimer(GameApp.getClient().curPlayNo);
	}
}
