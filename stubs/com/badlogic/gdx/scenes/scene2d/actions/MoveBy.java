// Stand-in for libGDX (engine, not rebuilt here): moves the actor by (x, y) evenly over the duration.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class MoveBy extends Action {
	private final float x, y, duration;
	private float taken, movedX, movedY;

	private MoveBy(float x, float y, float duration) {
		this.x = x;
		this.y = y;
		this.duration = duration;
	}

	public static MoveBy $(float x, float y, float duration) {
		return new MoveBy(x, y, duration);
	}

	public void act(float delta) {
		if (isDone()) return;
		taken += delta;
		float alpha = duration <= 0 ? 1 : Math.min(1, taken / duration);
		target.x += x * alpha - movedX;
		target.y += y * alpha - movedY;
		movedX = x * alpha;
		movedY = y * alpha;
		if (alpha >= 1) finish();
	}
}
