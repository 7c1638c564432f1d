package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The offline button (人机) goes to a new LayoutScreen. This lobby disposes itself when hidden.
 */
final class OfflineClickListener implements ClickListener {
	final LobbyScreen screen;
	
	OfflineClickListener(LobbyScreen screen) {
		this.screen = screen;
	}

	/**
	 * No sound, dialog or auth check here, unlike FourPlayerClickListener; nothing is sent to the
	 * server.
	 */
	@Override
	public final void click(Actor actor, float x, float y) {
		screen.game.setScreen(new LayoutScreen(screen.game));
	}

}
