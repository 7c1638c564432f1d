package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The 2-player game's "开始布局" button: closes the layout hint's overlays on the board.
 */
final class TwoPlayerStartLayoutListener implements ClickListener {
	final ChessBoardScreen screen;

	TwoPlayerStartLayoutListener(ChessBoardScreen chessBoardScreen) {
		this.screen = chessBoardScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// Only the overlays go; the actor and coordinates are ignored, so any tap on the button
		// counts.
		this.screen.clearOverlays();
	}
}
