// Stand-in for libGDX (engine, not rebuilt here): runs its actions one after another; ends when the last one ends.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Sequence extends Action {
	private final Action[] actions;
	private int current;

	private Sequence(Action[] actions) {
		this.actions = actions;
	}

	public static Sequence $(Action... actions) {
		return new Sequence(actions);
	}

	public void setTarget(Actor target) {
		super.setTarget(target);
		for (Action action : actions)
			action.setTarget(target);
	}

	public void act(float delta) {
		if (isDone()) return;
		if (current < actions.length) {
			actions[current].act(delta);
			if (actions[current].isDone()) current++;
		}
		if (current >= actions.length) finish();
	}
}
