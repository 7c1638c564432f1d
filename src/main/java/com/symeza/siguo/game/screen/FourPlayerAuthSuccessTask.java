package com.symeza.siguo.game.screen;

/**
 * On successful auth, continues enterGame on the lobby where the four-player click started.
 */
final class FourPlayerAuthSuccessTask implements Runnable {
	final FourPlayerAuthCallback parent;
	
	FourPlayerAuthSuccessTask(FourPlayerAuthCallback parent) {
		this.parent = parent;
	}
	/**
	 * Runs on the render thread; nextScreen was set before login was requested.
	 */
	@Override
	public final void run() {
		parent.parent.screen.enterGame();
	}
}
