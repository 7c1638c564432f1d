/*
 * Back-button handler for a ChessBoardScreen; the actor and click position are ignored, and the
 * work is passed to showExitConfirm.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class TwoPlayerBackClickListener implements ClickListener {
	final ChessBoardScreen owner; TwoPlayerBackClickListener(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void click(Actor a, float x, float y) {
		// Plays the select sound and asks for exit confirmation.
		Assets.playSound(Assets.selectSound); owner.showExitConfirm();
	}
}
