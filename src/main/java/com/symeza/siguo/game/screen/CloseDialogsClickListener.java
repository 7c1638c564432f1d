/*
 * A click handler for a RoomListScreen2 that closes that screen's dialogs on every click. It
 * ignores the clicked actor and the coordinates.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class CloseDialogsClickListener implements ClickListener {
	final RoomListScreen2 lobby;
	
	CloseDialogsClickListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		lobby.closeDialogs();
	}

}
