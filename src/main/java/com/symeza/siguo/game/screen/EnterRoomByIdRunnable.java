package com.symeza.siguo.game.screen;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Same as EnterRoomRunnable, but uses Integer.valueOf, which also throws NumberFormatException on
 * a non-numeric readyValue.
 */
final class EnterRoomByIdRunnable
        implements Runnable {

    EnterRoomByIdRunnable(RoomListScreen screen, String roomInfo, ISFSObject sfsObject) {
        super();
        this.screen = screen;
        readyValue = roomInfo;
        params = sfsObject;
    }

    @Override
    public final void run() {
        this.screen.game.setScreen(new GameScreen(this.screen.game, Integer.valueOf(readyValue), screen.game.getSmartFox2().getLastJoinedRoom().getId(), params));
    }

    final RoomListScreen screen;
    private final String readyValue;
    private final ISFSObject params;
}
