package com.symeza.siguo.chess;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class EventDispatchListener2 implements IEventListener {

	final GameScreen board;
	
	EventDispatchListener2(GameScreen screen) {
		board = screen;
	}
	
	@Override
	public final void dispatch(BaseEvent event) {
		// Passes every SmartFox event to the screen's one handler.
		board.handleEvent(event);
	}
}
