package com.symeza.siguo.chess;

final class DrawBoardTask implements Runnable {
	
	final GameScreen screen;
	
	DrawBoardTask(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		screen.drawBoard();
	}
}
