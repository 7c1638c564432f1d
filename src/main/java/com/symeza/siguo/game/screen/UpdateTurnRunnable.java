/*
 * When run, shows the turn timer for the player that GameApp's client currently holds in
 * curPlayNo.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.app.GameApp;

final class UpdateTurnRunnable implements Runnable {
	final ChessBoardScreen owner; UpdateTurnRunnable(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void run() { owner.showTimerFor(GameApp.getClient().curPlayNo); }
}
