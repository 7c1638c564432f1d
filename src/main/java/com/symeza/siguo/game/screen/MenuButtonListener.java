/*
 * Click handler that only closes its LobbyScreen's dialogs; the click position is ignored and no
 * sound is played.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class MenuButtonListener implements ClickListener {


    final LobbyScreen owner;

    MenuButtonListener(LobbyScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float xPos, float yPos) {
        owner.clearDialogs();
    }
}
