package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms ZoomScreen in one step.
 */
final class SwitchModeOneClickListener implements ClickListener {
	final ZoomScreen owner;
	SwitchModeOneClickListener(ZoomScreen owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		ZoomScreen.zoom(owner, 1);
	}
}
