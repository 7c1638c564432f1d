// Stand-in for libGDX (engine, not rebuilt here): a clickable actor; clicking does not change its checked state.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	private ClickListener clickListener;
	private boolean checked;

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public boolean isChecked() {
		return checked;
	}

	public void check() {
		checked = true;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return clickListener != null;
	}

	public void touchUp(float x, float y, int pointer) {
		if (clickListener != null && hit(x, y) != null) clickListener.click(this, x, y);
	}
}
