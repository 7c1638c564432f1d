/*
 * Forwards each click on a ZoomScreen button to the static ZoomScreen.zoom with the direction
 * value for zooming in.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms ZoomScreen in one step.
 */
final class RulesZoomInClickListener implements ClickListener {
	final ZoomScreen owner;
	RulesZoomInClickListener(ZoomScreen owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		// 1 selects zooming in; RulesZoomOutClickListener passes 0 for the other direction.
		ZoomScreen.zoom(owner, 1);
	}
}
