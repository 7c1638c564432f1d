/*
 * Click handler that plays the select sound, closes dialogs and starts over on a new LayoutScreen
 * for the same game, leaving the current screen instance behind.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class RestartListener2 implements ClickListener {
    final LayoutScreen owner;

    RestartListener2(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        Assets.playSound(Assets.selectSound);
        owner.clearDialogs();
        owner.game.setScreen(new LayoutScreen(owner.game));
    }
}
