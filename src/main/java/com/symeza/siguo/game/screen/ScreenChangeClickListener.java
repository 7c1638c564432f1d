/*
 * Click handler that replaces the current screen of the BoardScreen's game with a new LobbyScreen,
 * playing no sound and sending no message.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ScreenChangeClickListener implements ClickListener {

	final BoardScreen screen;

	ScreenChangeClickListener(BoardScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		screen.game.setScreen(new LobbyScreen(
				screen.game));
	}
}
