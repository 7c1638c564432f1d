package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/** Zooms the board of the four-player screen in one step. */
final class ZoomInClickListener implements ClickListener {
	final ChessGameScreen screen;

	ZoomInClickListener(ChessGameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Argument 1 means in; ZoomOutClickListener passes 0 to the same static changeZoom.
	 */
	@Override
	public final void click(Actor actor, float x, float y) {
		ChessGameScreen.changeZoom(screen, 1);
	}
}
