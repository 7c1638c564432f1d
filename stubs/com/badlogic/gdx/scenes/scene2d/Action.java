// Stand-in for libGDX (engine, not rebuilt here): an animation step run by its actor's act(delta); its completion listener is called once, when it ends.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	private OnActionCompleted listener;
	private boolean done;

	public void setTarget(Actor target) {
		this.target = target;
	}

	public void setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
	}

	public boolean isDone() {
		return done;
	}

	public abstract void act(float delta);

	protected void finish() {
		if (done) return;
		done = true;
		if (listener != null) listener.completed(this);
	}
}
