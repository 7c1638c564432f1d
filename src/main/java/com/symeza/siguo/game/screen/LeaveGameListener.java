/*
 * Closes the board's dialogs, sends a LeaveRoomRequest for owner.room, then shows a new
 * RoomListScreen2 for the same game. Unlike ExitRoomListener, it plays no sound.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class LeaveGameListener implements ClickListener {
	final ChessBoardScreen owner; LeaveGameListener(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void click(Actor a, float x, float y) {
		owner.clearDialogs();
		GameApp.getSmartFox().send(new LeaveRoomRequest(owner.room));
		owner.game.setScreen(new RoomListScreen2(owner.game));
	}
}
