/*
 * Click listener whose click does nothing, so a control it is attached to has no effect when
 * clicked.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class NoOpClickListener implements ClickListener {
	
	final RoomListScreen screen;
	NoOpClickListener(RoomListScreen theScreen) {
		screen = theScreen;
	}	

	@Override
	public final void click(Actor actor, float x, float y) {} 
}
