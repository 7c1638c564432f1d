/*
 * Close-button handler for the lobby's error dialogs. A click calls clearDialogs, which removes
 * the windows listed in dialogs from the stage.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class DialogCloseListener implements ClickListener {

	final RoomListScreen2 screen;

	DialogCloseListener(RoomListScreen2 roomListScreen) {
		this.screen = roomListScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		screen.clearDialogs();
	}
}
