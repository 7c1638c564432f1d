/*
 * Passes each SmartFox event it is registered for to RoomListScreen.onEvent unchanged.
 */
package com.symeza.siguo.game.screen;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class RoomEventListener implements IEventListener {
	final RoomListScreen screen; RoomEventListener(RoomListScreen screen) { this.screen = screen; }
	@Override public final void dispatch(BaseEvent event) { screen.onEvent(event); }
}
