package com.symeza.siguo.chess;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

/** Passes every SmartFox event to the four-player screen's handler. */
final class UserEventListener implements IEventListener {
	final ChessGameScreen screen;

	UserEventListener(ChessGameScreen screen) {
		this.screen = screen;
	}

	/**
	 * No filtering or thread switch here; handleEvent gets events on the dispatching thread.
	 */
	@Override
	public final void dispatch(BaseEvent event) {
		screen.handleEvent(event);
	}
}
