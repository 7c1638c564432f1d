package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * A click only sets the owning BoardScreen's state to 0. The clicked actor is ignored.
 */
final class DialogCloseListener implements ClickListener {
	final BoardScreen owner;
	DialogCloseListener(BoardScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		BoardScreen.zoom(owner, 0);
	}
}
