/*
 * Forwards every SmartFox event it is registered for to GameScreen.handleEvent, keeping no state
 * of its own.
 */
package com.symeza.siguo.chess;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class TwoPlayerEventListener implements IEventListener {

	final GameScreen board;
	
	TwoPlayerEventListener(GameScreen screen) {
		board = screen;
	}
	
	@Override
	public final void dispatch(BaseEvent event) {
		board.handleEvent(event);
	}
}
