package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Returns ZoomScreen to mode 0.
 */
final class BackClickListener3 implements ClickListener {
	final ZoomScreen owner;
	BackClickListener3(ZoomScreen owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		owner.switchMode(0);
	}
}
