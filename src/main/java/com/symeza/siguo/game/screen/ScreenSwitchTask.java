/*
 * The last step of the online flow. It shows the lobby's stored nextScreen, and the lobby then
 * disposes itself in hide.
 */
package com.symeza.siguo.game.screen;


final class ScreenSwitchTask implements Runnable {
	final LoginVersionCallback parent;
	
	ScreenSwitchTask(LoginVersionCallback parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		parent.parent.screen.game.setScreen(parent.parent.screen.nextScreen);
	}
}
