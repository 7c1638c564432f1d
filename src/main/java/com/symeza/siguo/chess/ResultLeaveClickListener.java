/*
 * Click handler for the result dialog's leave button: it plays the select sound, clears dialogs,
 * leaves the game's room and opens a new room-list screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class ResultLeaveClickListener implements ClickListener {
	
	final GameScreen screen;
	ResultLeaveClickListener(GameScreen theScreen) {
		screen = theScreen;
	}	
	
	@Override
	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		screen.clearDialogs();
	    // The same leave sequence as the quit confirmation, with the sound added first.
	    GameApp.getSmartFox().send(new LeaveRoomRequest(screen.room));
	    screen.game.setScreen(new RoomListScreen2(screen.game));
	}
}
