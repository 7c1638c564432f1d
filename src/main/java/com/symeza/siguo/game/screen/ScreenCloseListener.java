package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Closes all overlays on the chess board screen when clicked.
 */
final class ScreenCloseListener implements ClickListener {
	final ChessBoardScreen screen;

	ScreenCloseListener(ChessBoardScreen chessBoardScreen) {
		this.screen = chessBoardScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		this.screen.clearOverlays();
	}
}
