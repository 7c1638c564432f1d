/*
 * After a logout event, disconnects the SmartFox client and removes every recorded overlay from
 * the room list's stage.
 */
package com.symeza.siguo.game.screen;

final class DisconnectRunnable
        implements Runnable {

    DisconnectRunnable(RoomListScreen roomListScreen) {
        screen = roomListScreen;
    }

    @Override
    public final void run() {
        screen.game.getSmartFox().disconnect();
        screen.clearOverlays();
    }

    final RoomListScreen screen;
}
