/*
 * Forwards clicks on the room list's zoom-out button to changeZoom with direction 0; the zoom-in
 * listener passes 1.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms the room list out one step.
 */
final class TwoSeatZoomOutClickListener implements ClickListener {
	final RoomListScreen2 owner;
	TwoSeatZoomOutClickListener(RoomListScreen2 owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		owner.changeZoom(0);
	}
}
