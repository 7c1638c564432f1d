/*
 * Click handler that confirms quitting: it clears dialogs, sends a leave request for the game's
 * room and switches to a new room-list screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class QuitConfirmClickListener implements ClickListener {
	
	final GameScreen screen;
	QuitConfirmClickListener(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(
			Actor actor, float x, float y) {
	    // Dialogs are cleared first, while this screen is still the current one.
	    screen.clearDialogs();
	    GameApp.getSmartFox().send(new LeaveRoomRequest(screen.room));
	    screen.game.setScreen(new RoomListScreen2(screen.game));
	}
}
