/*
 * Handles the cancel button of the exit prompt by playing the select sound and clearing the game
 * screen's overlay, so play continues on the same screen.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class CancelExitListener implements ClickListener {

	final GameScreen board;

	CancelExitListener(final GameScreen board) {
		this.board = board;
	}

	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		board.clearOverlay();
	}
}
