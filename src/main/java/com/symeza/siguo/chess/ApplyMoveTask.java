package com.symeza.siguo.chess;

final class ApplyMoveTask implements Runnable {
	
	final GameScreen screen;
	private final int x;
	private final int y;
	private final int z;
	/**
	 * The three values reach applyMove in this order as one array: source, destination, new value.
	 */
	ApplyMoveTask(GameScreen theScreen, int source, int dest2, int newValue) {
		screen = theScreen;
		x = source;
		y = dest2;
		z = newValue;
	}
	@Override
	public final void run() {
		screen.playRemoteMoveAnimation(new int[]{x, y, z});
	}
}
