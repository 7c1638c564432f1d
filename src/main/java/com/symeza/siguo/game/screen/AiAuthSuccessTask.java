package com.symeza.siguo.game.screen;

/**
 * On successful auth, continues enterGame on the lobby where the AI click started.
 */
final class AiAuthSuccessTask implements Runnable {
	final AiAuthCallback parent;
	
	AiAuthSuccessTask(AiAuthCallback parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		parent.parent.screen.enterGame();
	}
}
