/*
 * Runnable that clears the game screen's dialogs and board actors, then resumes its timer.
 */
package com.symeza.siguo.chess;

final class ResetBoardTask implements Runnable {
	
	final GameScreen screen;
	
	ResetBoardTask(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		screen.clearDialogs();
    	screen.clearBoardActors();
    	screen.resumeTimer();
	}
}
