/*
 * Runs on the render thread when the version check fails and shows the version-error dialog on the
 * lobby.
 */
package com.symeza.siguo.game.screen;

final class VersionErrorTask implements Runnable {
	final LoginVersionCallback parent;
	
	VersionErrorTask(LoginVersionCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		parent.parent.screen.showVersionError();
	}
}
