package com.symeza.siguo.chess;

final class ApplyMoveTask implements Runnable {
	
	final GameScreen screen;
	private final int row;
	private final int column;
	private final int piece;
	/**
	 * The three values reach playRemoteMoveAnimation in this order as one array: the start row,
	 * the start column and the moving piece's value.
	 */
	ApplyMoveTask(GameScreen theScreen, int row, int column, int piece) {
		screen = theScreen;
		this.row = row;
		this.column = column;
		this.piece = piece;
	}
	@Override
	public final void run() {
		screen.playRemoteMoveAnimation(new int[]{row, column, piece});
	}
}
