/*
 * Forwards clicks on the room list's zoom-in button to changeZoom with direction 1; the zoom-out
 * listener passes 0.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms the room list in one step.
 */
final class TwoSeatZoomInClickListener implements ClickListener {
	final RoomListScreen2 owner;
	TwoSeatZoomInClickListener(RoomListScreen2 owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		owner.changeZoom(1);
	}
}
