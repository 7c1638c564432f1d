/*
 * Runs on the render thread after a failed four-player login and shows a login-failed dialog on
 * the lobby.
 */
package com.symeza.siguo.game.screen;

final class FourPlayerAuthFailTask implements Runnable {
	final FourPlayerAuthCallback parent;
	
	FourPlayerAuthFailTask(FourPlayerAuthCallback parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		parent.parent.screen.showDialog("登录失败", "确定");
	}
}
