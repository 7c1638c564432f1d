/*
 * Rebuilds the room list on the render thread after a user count change.
 */
package com.symeza.siguo.game.screen;

final class RefreshRoomListRunnable
        implements Runnable {

    RefreshRoomListRunnable(RoomListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.refreshRoomList();
    }

    final RoomListScreen screen;
}
