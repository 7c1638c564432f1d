package com.symeza.siguo.game.screen;

import com.symeza.siguo.app.GameApp;

/**
 * Replaces the board with a new screen keeping player index, room id and room parameters.
 */
final class RestartGameRunnable implements Runnable {
	final ChessBoardScreen owner; RestartGameRunnable(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void run() {
		((GameApp) owner.game).setScreen(new ChessBoardScreen((GameApp) owner.game, owner.myPlayerIndex, owner.room.getId(), owner.roomParams));
	}
}
