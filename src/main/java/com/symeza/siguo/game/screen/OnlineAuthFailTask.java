/*
 * Runs on the render thread after a failed online login and shows a login-failed dialog on the
 * lobby.
 */
package com.symeza.siguo.game.screen;

final class OnlineAuthFailTask implements Runnable {
	final OnlineAuthCallback parent;
	
	OnlineAuthFailTask(OnlineAuthCallback parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		parent.parent.screen.showDialog("登录失败", "确定");
	}

}
