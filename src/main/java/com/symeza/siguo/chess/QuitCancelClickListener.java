/*
 * Click handler for the quit dialog's cancel button: it only clears the game screen's dialogs,
 * leaving the room and screen as they are.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class QuitCancelClickListener implements ClickListener {
	
	final GameScreen screen;
	QuitCancelClickListener(GameScreen theScreen) {
		screen = theScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		screen.clearDialogs();
	}
}
