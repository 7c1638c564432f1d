/*
 * A click listener whose click does nothing; the room list gives it to the connection-lost dialog,
 * whose button therefore leaves the dialog open.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class NoopClickListener
        implements ClickListener {

    NoopClickListener(RoomListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
    }

    final RoomListScreen screen;
}
