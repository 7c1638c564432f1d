/*
 * Relays the server's version-check result to the render thread. Failure posts VersionErrorTask
 * and success posts ScreenSwitchTask, which opens the lobby's stored nextScreen.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.symeza.net.INetCallBack;

final class LoginVersionCallback implements INetCallBack {
	final ConnectionEventListener parent;
	LoginVersionCallback(ConnectionEventListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onFail(int errorId, String desc) {
		Gdx.app.postRunnable(new VersionErrorTask(this));
	}

	@Override
	public final void onSucc(Object param) {
		Gdx.app.postRunnable(new ScreenSwitchTask(this));
	}
}
