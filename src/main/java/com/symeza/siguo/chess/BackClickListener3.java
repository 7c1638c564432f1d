package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms ZoomScreen out one step.
 */
final class BackClickListener3 implements ClickListener {
	final ZoomScreen owner;
	BackClickListener3(ZoomScreen owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		ZoomScreen.zoom(owner, 0);
	}
}
