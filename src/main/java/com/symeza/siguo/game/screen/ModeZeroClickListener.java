package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * On click, calls the chess board screen with argument 0.
 */
final class ModeZeroClickListener implements ClickListener {
	final ChessBoardScreen screen;

	ModeZeroClickListener(final ChessBoardScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void click(final Actor actor, final float x, final float y) {
		ChessBoardScreen.zoom(screen, 0);
	}
}
