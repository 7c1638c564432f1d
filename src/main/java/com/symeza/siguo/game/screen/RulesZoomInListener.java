/*
 * Each click calls the static BoardScreen.zoom, passing the owning screen explicitly, and ignores
 * the click coordinates.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The rules screen's zoom-in button: BoardScreen.zoom with 1.
 */
final class RulesZoomInListener implements ClickListener {
    final BoardScreen owner;

    RulesZoomInListener(BoardScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        BoardScreen.zoom(owner, 1);
    }
}
