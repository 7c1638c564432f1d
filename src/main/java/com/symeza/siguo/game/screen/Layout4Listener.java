/*
 * Click handler for a layout button: it plays the select sound and passes BoardLayout.fourthLayout
 * to the game screen's applyLayout, which decides how the preset is placed.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.BoardLayout;

final class Layout4Listener implements ClickListener {

	final GameScreen board;

	Layout4Listener(final GameScreen board) {
		this.board = board;
	}

	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		board.applyLayout(BoardLayout.fourthLayout);
	}
}
