package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Click handler on the board screen that selects mode 1.
 */
final class StartButtonListener implements ClickListener {
    final BoardScreen owner;

    StartButtonListener(BoardScreen owner2) {
        owner = owner2;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        // The click position is ignored; every click selects the same mode.
        BoardScreen.zoom(owner, 1);
    }
}
