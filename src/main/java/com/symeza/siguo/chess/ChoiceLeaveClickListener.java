/*
 * Click handler for a dialog's leave button: it clears the game screen's dialogs, leaves that
 * screen's room and opens a new room-list screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class ChoiceLeaveClickListener implements ClickListener {
	
	final GameScreen screen;
	ChoiceLeaveClickListener(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
	    screen.clearDialogs();
	    // Names the game screen's own room in the leave request.
	    GameApp.getSmartFox().send(new LeaveRoomRequest(screen.room));
    	screen.game.setScreen(new RoomListScreen2(screen.game));
	} 
}
