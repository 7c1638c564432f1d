package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ScreenChangeClickListener implements ClickListener {

	final BoardScreen game;

	ScreenChangeClickListener(BoardScreen game) {
		this.game = game;
	}

	/**
	 * Goes straight to the lobby, with no leave request and no sound.
	 */
	public final void click(Actor actor, float x, float y) {
		game.game.setScreen(new LobbyScreen(
				game.game));
	}
}
