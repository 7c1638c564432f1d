// Stand-in for libGDX (engine, not rebuilt here): waits the duration, then runs its action; ends when that action ends.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Delay extends Action {
	private final Action action;
	private final float duration;
	private float taken;

	private Delay(Action action, float duration) {
		this.action = action;
		this.duration = duration;
	}

	public static Delay $(Action action, float duration) {
		return new Delay(action, duration);
	}

	public void setTarget(Actor target) {
		super.setTarget(target);
		action.setTarget(target);
	}

	public void act(float delta) {
		if (isDone()) return;
		if (taken < duration) {
			taken += delta;
			if (taken < duration) return;
			delta = taken - duration;
		}
		action.act(delta);
		if (action.isDone()) finish();
	}
}
