package com.symeza.siguo.game.screen;

final class ApplyMoveRunnable implements Runnable {
	final ChessBoardScreen owner;
	private final int row, column, level;
	ApplyMoveRunnable(ChessBoardScreen owner, int row, int column, int level) {
		this.owner = owner; this.row = row; this.column = column; this.level = level;
	}
	@Override
	public final void run() { ChessBoardScreen.animateOpponentMove(owner, new int[] { row, column, level }); }
}
