/*
 * Click handler for the zoom-in button; it keeps only the room-list screen and calls its
 * changeZoom.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms the room list in one step.
 */
final class FourSeatZoomInClickListener implements ClickListener {
	
	final RoomListScreen screen;
	FourSeatZoomInClickListener(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
    	// 1 selects zooming in; the zoom-out listener passes 0 to the same method.
    	screen.changeZoom(1);
	}
}
