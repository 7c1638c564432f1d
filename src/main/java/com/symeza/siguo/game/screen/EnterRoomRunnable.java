package com.symeza.siguo.game.screen;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Switches to GameScreen for the last joined room. seat must parse as an int, or parseInt
 * throws NumberFormatException.
 */
final class EnterRoomRunnable
        implements Runnable {

    EnterRoomRunnable(RoomListScreen screen, String seat, ISFSObject seatData) {
        super();
        this.screen = screen;
        this.seat = seat;
        this.seatData = seatData;
    }

    @Override
    public final void run() {
        this.screen.game.setScreen(new GameScreen(this.screen.game, Integer.parseInt(seat), screen.game.getSmartFox().getLastJoinedRoom().getId(), seatData));
    }

    final RoomListScreen screen;
    private final String seat;
    private final ISFSObject seatData;
}
