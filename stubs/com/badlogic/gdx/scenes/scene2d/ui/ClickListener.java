// Stand-in for libGDX (engine, not rebuilt here): told when a button or image is clicked (pressed and released on it).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
	void click(Actor actor, float x, float y);
}
