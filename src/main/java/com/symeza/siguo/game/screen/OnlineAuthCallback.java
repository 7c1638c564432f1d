/*
 * Relays the online login result to the render thread. Failure posts OnlineAuthFailTask and
 * success posts OnlineAuthSuccessTask; the message and user are ignored.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.symeza.auth.core.ICallback;

final class OnlineAuthCallback implements ICallback {
	final OnlineClickListener parent;
	
	OnlineAuthCallback(OnlineClickListener parent) {
		this.parent = parent;
	}
	@Override
	public final void onFail(String msg) {
		Gdx.app.postRunnable(new OnlineAuthFailTask(this));
	}

	@Override
	public final void onSucc(Object user) {
		Gdx.app.postRunnable(new OnlineAuthSuccessTask(this));
	}

}
