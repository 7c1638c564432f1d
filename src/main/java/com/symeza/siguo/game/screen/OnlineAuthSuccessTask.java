/*
 * Runs on the render thread after the online login succeeds and resumes the lobby's entry flow
 * through enterGame.
 */
package com.symeza.siguo.game.screen;

final class OnlineAuthSuccessTask implements Runnable {
	final OnlineAuthCallback parent;
	
	OnlineAuthSuccessTask(OnlineAuthCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.parent.screen.enterGame();
	}

}
