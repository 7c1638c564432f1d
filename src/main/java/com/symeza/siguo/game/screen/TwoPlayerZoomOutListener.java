/*
 * Holds the board screen it was made for and, on each click, passes it with the fixed value to the
 * static zoom; it keeps no other state.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The 2-player game's zoom-out button: ChessBoardScreen.zoom with 0.
 */
final class TwoPlayerZoomOutListener implements ClickListener {
	final ChessBoardScreen screen;

	TwoPlayerZoomOutListener(final ChessBoardScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void click(final Actor actor, final float x, final float y) {
		ChessBoardScreen.zoom(screen, 0);
	}
}
