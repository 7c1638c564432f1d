/*
 * Click handler that plays the select sound, closes the LayoutScreen's dialogs and then replaces
 * the screen with a new LobbyScreen on the same game.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class ExitToMenuListener implements ClickListener {
    final LayoutScreen owner;

    ExitToMenuListener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        Assets.playSound(Assets.selectSound);
        owner.clearDialogs();
        owner.game.setScreen(new LobbyScreen(owner.game));
    }
}
