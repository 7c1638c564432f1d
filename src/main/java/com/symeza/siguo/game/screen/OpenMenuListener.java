/*
 * Click handler that replaces the LayoutScreen with a new LobbyScreen on the same game, without
 * playing a sound or clearing dialogs first.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

final class OpenMenuListener implements ClickListener {
    final LayoutScreen owner;

    OpenMenuListener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        owner.game.setScreen(new LobbyScreen(owner.game));
    }
}
