/*
 * The rules button handler. It plays the select sound and replaces the lobby with a new
 * BoardScreen, without any connection or login step.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class RulesClickListener implements ClickListener {
	final LobbyScreen screen;
	
	RulesClickListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		screen.game.setScreen(new BoardScreen(screen.game));
	}

}
