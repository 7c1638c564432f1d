package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * On click, calls the chess board screen with argument 1.
 */
final class ModeOneClickListener implements ClickListener {
	final ChessBoardScreen screen;

	ModeOneClickListener(final ChessBoardScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void click(final Actor actor, final float x, final float y) {
		ChessBoardScreen.zoom(screen, 1);
	}
}
