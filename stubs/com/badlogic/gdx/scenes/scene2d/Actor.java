// Stand-in for libGDX (engine, not rebuilt here): a node of the scene graph; x/y are relative to its parent, touches arrive in its own coordinates.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.ArrayList;
import java.util.List;

public class Actor {
	public float x, y, width, height;
	public boolean visible = true;
	public final String name;
	Group parent;
	final List<Action> actions = new ArrayList<Action>();

	public Actor() {
		this(null);
	}

	public Actor(String name) {
		this.name = name;
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** Advances the running actions; one that finishes is dropped (its completion listener has run). */
	public void act(float delta) {
		for (Action action : new ArrayList<Action>(actions)) {
			if (!actions.contains(action)) continue;
			action.act(delta);
			if (action.isDone()) actions.remove(action);
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	/** This actor if the point (in its own coordinates) lies inside it. */
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** True claims the touch: touchDragged and touchUp of that pointer then come here. */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public void touchUp(float x, float y, int pointer) {
	}
}
