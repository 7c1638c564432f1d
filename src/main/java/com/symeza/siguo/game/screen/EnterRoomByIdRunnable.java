/*
 * Switches the game to a GameScreen for the room the client last joined, passing this user's seat
 * number and the seat data from a ready message.
 */
package com.symeza.siguo.game.screen;

import com.smartfoxserver.v2.entities.data.ISFSObject;

/**
 * Same as EnterRoomRunnable, but uses Integer.valueOf, which also throws NumberFormatException on
 * a non-numeric seat.
 */
final class EnterRoomByIdRunnable
        implements Runnable {

    EnterRoomByIdRunnable(RoomListScreen screen, String seat, ISFSObject seatData) {
        super();
        this.screen = screen;
        this.seat = seat;
        this.seatData = seatData;
    }

    @Override
    public final void run() {
        // getLastJoinedRoom must be non-null when this runs, or the getId call throws
        // NullPointerException.
        this.screen.game.setScreen(new GameScreen(this.screen.game, Integer.valueOf(seat), screen.game.getSmartFox().getLastJoinedRoom().getId(), seatData));
    }

    final RoomListScreen screen;
    private final String seat;
    private final ISFSObject seatData;
}
