/*
 * Forwards each event it receives to ChessBoardScreen.handleServerEvent and does nothing else
 * itself.
 */
package com.symeza.siguo.game.screen;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class GameEventListener implements IEventListener {
	final ChessBoardScreen screen;

	GameEventListener(final ChessBoardScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void dispatch(final BaseEvent baseEvent) {
		screen.handleServerEvent(baseEvent);

	}
}
