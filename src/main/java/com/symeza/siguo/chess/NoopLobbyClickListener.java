/*
 * Click handler for the room-list screen whose click does nothing; it keeps its owner but never
 * reads it.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class NoopLobbyClickListener implements ClickListener {
	final RoomListScreen2 owner;
	NoopLobbyClickListener(RoomListScreen2 owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
	}
}
