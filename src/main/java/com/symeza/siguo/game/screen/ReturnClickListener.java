package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Same as CloseDialogsClickListener: a click only closes the room list screen's dialogs.
 */
final class ReturnClickListener implements ClickListener {
	final RoomListScreen2 lobby;
	
	ReturnClickListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		lobby.closeDialogs();
	}

}
