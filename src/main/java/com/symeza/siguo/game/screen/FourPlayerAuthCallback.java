/*
 * Relays the four-player login result from the host's login dialog to the render thread. Failure
 * posts FourPlayerAuthFailTask and success posts FourPlayerAuthSuccessTask; the message and user
 * arguments are ignored.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.symeza.auth.core.ICallback;

final class FourPlayerAuthCallback implements ICallback {
	final FourPlayerClickListener parent;
	
	FourPlayerAuthCallback(FourPlayerClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onFail(String msg) {
		Gdx.app.postRunnable(new FourPlayerAuthFailTask(this));
	}

	@Override
	public final void onSucc(Object user) {
		Gdx.app.postRunnable(new FourPlayerAuthSuccessTask(this));
	}
}
