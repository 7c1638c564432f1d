// Stand-in for libGDX (engine, not rebuilt here): told when an action ends.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
	void completed(Action action);
}
