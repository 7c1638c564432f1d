package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Click handler that sets the layout screen to mode 1.
 */
final class ModeOnListener implements ClickListener {
    final LayoutScreen owner;

    ModeOnListener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        owner.zoomCamera(1);
    }
}
