package com.symeza.siguo.game.screen;

/** Rebuilds the board's pieces on the render thread, for a layout that came from the network. */
final class RedrawBoardRunnable implements Runnable {
	final ChessBoardScreen owner; RedrawBoardRunnable(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void run() { owner.redrawBoard(); }
}
