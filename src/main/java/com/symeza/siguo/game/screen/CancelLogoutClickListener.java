/*
 * Sends a click on the room list screen to its clearOverlays method; the actor and click position
 * are not used.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class CancelLogoutClickListener implements ClickListener {
	final RoomListScreen screen; CancelLogoutClickListener(RoomListScreen screen) {this.screen=screen;}
	@Override public final void click(Actor a, float x, float y) { screen.clearOverlays(); }
}
