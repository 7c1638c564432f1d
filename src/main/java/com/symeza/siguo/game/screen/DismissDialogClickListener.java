/*
 * Closes the room list's dialogs by removing every recorded overlay from its stage, whichever
 * dialog was clicked; the click position is ignored.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class DismissDialogClickListener
        implements ClickListener {

    DismissDialogClickListener(RoomListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        screen.clearOverlays();
    }

    final RoomListScreen screen;
}
