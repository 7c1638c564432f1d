/*
 * Cancel-button handler for lobby dialogs such as the logout confirmation. A click removes every
 * window listed in the screen's dialogs from its stage.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class DialogCancelListener implements ClickListener {

	final RoomListScreen2 screen;

	DialogCancelListener(RoomListScreen2 roomListScreen) {
		this.screen = roomListScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		screen.clearDialogs();
	}
}
