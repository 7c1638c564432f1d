package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/** Zooms the board of the four-player screen out one step. */
final class ZoomOutClickListener implements ClickListener {
	final ChessGameScreen screen;

	ZoomOutClickListener(ChessGameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Argument 0 means out; ZoomInClickListener passes 1 to the same static changeZoom.
	 */
	@Override
	public final void click(Actor actor, float x, float y) {
		ChessGameScreen.changeZoom(screen, 0);
	}
}
