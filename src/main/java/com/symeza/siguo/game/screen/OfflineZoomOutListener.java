/*
 * Each click makes exactly one zoomCamera call and ignores the click coordinates; unlike the
 * layout buttons, it plays no sound.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The offline game's zoom-out button: LayoutScreen.zoomCamera with 0.
 */
final class OfflineZoomOutListener implements ClickListener {
    final LayoutScreen owner;

    OfflineZoomOutListener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        owner.zoomCamera(0);
    }
}
