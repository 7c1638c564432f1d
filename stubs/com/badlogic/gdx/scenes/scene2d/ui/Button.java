// Stand-in for libGDX (engine, not rebuilt here): a clickable actor; clicking does not change its checked state.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Button extends Clickable {
	private boolean checked;

	public boolean isChecked() {
		return checked;
	}

	public void check() {
		checked = true;
	}
}
