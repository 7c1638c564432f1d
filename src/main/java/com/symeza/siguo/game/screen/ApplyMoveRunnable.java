/*
 * Hands a row, column and piece to ChessBoardScreen.animateOpponentMove when run, packed as a
 * three-element array in that order.
 */
package com.symeza.siguo.game.screen;

final class ApplyMoveRunnable implements Runnable {
	final ChessBoardScreen owner;
	private final int row, column, piece;
	ApplyMoveRunnable(ChessBoardScreen owner, int row, int column, int piece) {
		this.owner = owner; this.row = row; this.column = column; this.piece = piece;
	}
	@Override
	public final void run() { ChessBoardScreen.animateOpponentMove(owner, new int[] { row, column, piece }); }
}
