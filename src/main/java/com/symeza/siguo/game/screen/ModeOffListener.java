package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Click handler that sets the layout screen to mode 0.
 */
final class ModeOffListener implements ClickListener {
    final LayoutScreen owner;

    ModeOffListener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        owner.zoomCamera(0);
    }
}
