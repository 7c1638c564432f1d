/*
 * Replaces the current screen with a new ChessBoardScreen for the same game, player index, room id
 * and room parameters.
 */
package com.symeza.siguo.game.screen;


final class RestartGameRunnable implements Runnable {
	final ChessBoardScreen owner; RestartGameRunnable(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void run() {
		owner.game.setScreen(new ChessBoardScreen(owner.game, owner.myPlayerIndex, owner.room.getId(), owner.roomParams));
	}
}
