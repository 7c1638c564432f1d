/*
 * Posted when a room is removed; rebuilds the whole room list, so the removed room's row
 * disappears.
 */
package com.symeza.siguo.game.screen;

final class RoomRemovedRunnable
        implements Runnable {

    RoomRemovedRunnable(RoomListScreen roomListScreen) {
        screen = roomListScreen;
    }

    @Override
    public final void run() {
        screen.refreshRoomList();
    }

    final RoomListScreen screen;
}
