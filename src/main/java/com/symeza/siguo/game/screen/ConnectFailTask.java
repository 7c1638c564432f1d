/*
 * A runnable, posted from ConnectionEventListener when a connect fails, that shows a
 * connection-error dialog on the lobby screen.
 */
package com.symeza.siguo.game.screen;

final class ConnectFailTask implements Runnable {
	final ConnectionEventListener parent;
	
	ConnectFailTask(ConnectionEventListener parent) {
		this.parent = parent;
	}
	@Override
	public final void run() {
		parent.screen.showDialog("连接错误", "确定");
	}

}
