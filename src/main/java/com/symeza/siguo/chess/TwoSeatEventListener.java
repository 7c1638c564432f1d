/*
 * Adapter that passes every network event it receives to RoomListScreen2.handleEvent, which
 * decides what each event means.
 */
package com.symeza.siguo.chess;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class TwoSeatEventListener implements IEventListener {
	final RoomListScreen2 owner;
	TwoSeatEventListener(RoomListScreen2 owner) { this.owner = owner; }
	public final void dispatch(BaseEvent event) {
		owner.handleEvent(event);
	}
}
