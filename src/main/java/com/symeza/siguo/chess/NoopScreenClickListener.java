/*
 * Another no-op click handler for the room-list screen; the owner reference is stored and never
 * used.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class NoopScreenClickListener implements ClickListener {
	final RoomListScreen2 owner;
	NoopScreenClickListener(RoomListScreen2 owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
	}
}
