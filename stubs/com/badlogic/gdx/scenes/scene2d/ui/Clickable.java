// Stand-in for libGDX (engine, not rebuilt here): the click of Button and Image, told to their ClickListener when a finger lifts over them.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

abstract class Clickable extends Actor {
	private ClickListener clickListener;

	Clickable() {
	}

	Clickable(String name) {
		super(name);
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return clickListener != null;
	}

	public void touchUp(float x, float y, int pointer) {
		if (clickListener != null && hit(x, y) != null) clickListener.click(this, x, y);
	}
}
