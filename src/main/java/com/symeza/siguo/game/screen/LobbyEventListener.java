/*
 * Forwards each SmartFox event it receives to RoomListScreen2.handleEvent on the calling thread.
 * It posts nothing to the render thread.
 */
package com.symeza.siguo.game.screen;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class LobbyEventListener implements IEventListener {
	final RoomListScreen2 lobby;
	
	LobbyEventListener(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void dispatch(final BaseEvent event) {
		lobby.handleEvent(event);
	}

}
