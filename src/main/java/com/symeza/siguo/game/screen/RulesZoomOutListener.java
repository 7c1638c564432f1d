package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The rules screen's zoom-out button: BoardScreen.zoom with 0. The clicked actor is ignored.
 */
final class RulesZoomOutListener implements ClickListener {
	final BoardScreen owner;
	RulesZoomOutListener(BoardScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// The touch coordinates are unused too; only the argument 0 sets this apart from zoom-in.
		BoardScreen.zoom(owner, 0);
	}
}
