/*
 * SmartFox event listener that forwards each dispatched event unchanged to the room-list screen's
 * onEvent handler, keeping no state of its own.
 */
package com.symeza.siguo.chess;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class FourSeatEventListener implements IEventListener {
	final RoomListScreen screen;
	FourSeatEventListener(RoomListScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void dispatch(final BaseEvent e) {
        screen.onEvent(e);
	}
}
