/*
 * Posted when the server reports a new room; rebuilds the whole room list rather than adding one
 * row.
 */
package com.symeza.siguo.game.screen;

final class RoomAddedRunnable
        implements Runnable {

    RoomAddedRunnable(RoomListScreen roomListScreen) {
        this.screen = roomListScreen;
    }

    @Override
    public final void run() {
        this.screen.refreshRoomList();
    }

    final RoomListScreen screen;
}
