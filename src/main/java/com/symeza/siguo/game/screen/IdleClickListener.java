/*
 * A click handler that holds a RoomListScreen2 but does nothing on click. Attaching it leaves a
 * button inert.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class IdleClickListener implements ClickListener {
	final RoomListScreen2 lobby;

	IdleClickListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
	}

}
