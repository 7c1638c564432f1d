package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.symeza.auth.core.ICallback;

/**
 * Like OnlineAuthCallback, this posts both outcomes to the render thread before touching the
 * lobby.
 */
final class AiAuthCallback implements ICallback {
	final AiClickListener parent;
	
	AiAuthCallback(AiClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onFail(String msg) {
		Gdx.app.postRunnable(new AiAuthFailTask(this));
	}

	@Override
	public final void onSucc(Object user) {
		Gdx.app.postRunnable(new AiAuthSuccessTask(this));
	}
}
