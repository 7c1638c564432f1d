/*
 * Forwards each click on a ZoomScreen button to the static ZoomScreen.zoom with the direction
 * value for zooming out.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms ZoomScreen out one step.
 */
final class RulesZoomOutClickListener implements ClickListener {
	final ZoomScreen owner;
	RulesZoomOutClickListener(ZoomScreen owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		// 0 selects zooming out; RulesZoomInClickListener passes 1 for the other direction.
		ZoomScreen.zoom(owner, 0);
	}
}
