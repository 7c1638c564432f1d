package com.symeza.siguo.game.screen;

/** Rebuilds the board's pieces on the render thread, for a layout that came from the network. */
final class RefreshBoardRunnable implements Runnable {
	final GameScreen owner; RefreshBoardRunnable(GameScreen owner) { this.owner = owner; }
	@Override
	public final void run() { owner.refreshBoard(); }
}
