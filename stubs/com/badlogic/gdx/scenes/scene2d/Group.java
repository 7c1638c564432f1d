// Stand-in for libGDX (engine, not rebuilt here): an actor holding children, drawn and hit in order (the last added on top).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Group extends Actor {
	final List<Actor> children = new ArrayList<Actor>();
	private final Map<Integer, Actor> focus = new HashMap<Integer, Actor>();

	public Group() {
	}

	public Group(String name) {
		super(name);
	}

	public List<Actor> getActors() {
		return children;
	}

	public void addActor(Actor actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	/** Removes every child; their running actions are dropped with them. */
	public void clear() {
		for (Actor child : children) {
			child.parent = null;
			child.actions.clear();
		}
		children.clear();
	}

	public Actor findActor(String name) {
		for (Actor child : children) {
			if (name.equals(child.name)) return child;
			Actor found = child instanceof Group ? ((Group) child).findActor(name) : null;
			if (found != null) return found;
		}
		return null;
	}

	/** Acts itself, then each child still attached (children may be added or removed meanwhile). */
	public void act(float delta) {
		super.act(delta);
		for (Actor child : new ArrayList<Actor>(children))
			if (child.parent == this) child.act(delta);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : new ArrayList<Actor>(children))
			if (child.visible) child.draw(batch, parentAlpha);
	}

	/** The top-most visible child hit at the point, or null. */
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (!child.visible) continue;
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return null;
	}

	/** Offers the touch to the children hit, top-most first; the first that claims it keeps the pointer. */
	public boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			if (i >= children.size()) continue;
			Actor child = children.get(i);
			float cx = x - child.x, cy = y - child.y;
			if (!child.visible || child.hit(cx, cy) == null) continue;
			if (child.touchDown(cx, cy, pointer)) {
				focus.put(pointer, child);
				return true;
			}
		}
		return false;
	}

	public boolean hasFocus(int pointer) {
		return focus.containsKey(pointer);
	}

	public void cancelFocus(int pointer) {
		focus.remove(pointer);
	}

	public void touchDragged(float x, float y, int pointer) {
		Actor child = focus.get(pointer);
		if (child != null) child.touchDragged(x - child.x, y - child.y, pointer);
	}

	public void touchUp(float x, float y, int pointer) {
		Actor child = focus.remove(pointer);
		if (child != null) child.touchUp(x - child.x, y - child.y, pointer);
	}
}
