/*
 * Click handler for the zoom-out button; it keeps only the room-list screen and calls its
 * changeZoom.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Zooms the room list out one step.
 */
final class FourSeatZoomOutClickListener implements ClickListener {
	
	final RoomListScreen screen;
	FourSeatZoomOutClickListener(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
    	// 0 selects zooming out; the zoom-in listener passes 1 to the same method.
    	screen.changeZoom(0);
	}
}
