/*
 * Handles a click on the room list's back button: it asks the SmartFox client to leave the current
 * room, then replaces the screen with a new LobbyScreen.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import sfs2x.client.requests.LeaveRoomRequest;

final class BackToMenuClickListener
        implements ClickListener {

    BackToMenuClickListener(RoomListScreen roomListScreen) {
        screen = roomListScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        screen.game.getSmartFox().send(new LeaveRoomRequest());
        screen.game.setScreen(new LobbyScreen(screen.game));
    }

    final RoomListScreen screen;
}
