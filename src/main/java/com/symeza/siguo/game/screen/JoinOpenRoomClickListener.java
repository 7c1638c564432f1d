/*
 * Click listener created with the room list screen it belongs to, which it keeps in its screen
 * field.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class JoinOpenRoomClickListener implements ClickListener {
	final RoomListScreen screen; JoinOpenRoomClickListener(RoomListScreen screen) { this.screen = screen; }
	@Override public final void click(Actor a, float x, float y) { }
}
