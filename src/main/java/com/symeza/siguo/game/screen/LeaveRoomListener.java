/*
 * Runs the same three steps as LeaveGameListener: clear dialogs, send a LeaveRoomRequest for
 * owner.room, then show a fresh RoomListScreen2 built on the same game.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class LeaveRoomListener implements ClickListener {
	final ChessBoardScreen owner; LeaveRoomListener(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void click(Actor a, float x, float y) {
		owner.clearDialogs();
		GameApp.getSmartFox().send(new LeaveRoomRequest(owner.room));
		owner.game.setScreen(new RoomListScreen2(owner.game));
	}
}
