package com.symeza.siguo.game.screen;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Switches to GameScreen for the last joined room. readyValue must parse as an int, or parseInt
 * throws NumberFormatException.
 */
final class EnterRoomRunnable
        implements Runnable {

    EnterRoomRunnable(RoomListScreen screen, String roomInfo, ISFSObject sfsObject) {
        super();
        this.screen = screen;
        readyValue = roomInfo;
        params = sfsObject;
    }

    @Override
    public final void run() {
        this.screen.game.setScreen(new GameScreen(this.screen.game, Integer.parseInt(readyValue), screen.game.getSmartFox2().getLastJoinedRoom().getId(), params));
    }

    final RoomListScreen screen;
    private final String readyValue;
    private final ISFSObject params;
}
