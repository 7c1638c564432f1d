/*
 * Leaves a game. It plays the select sound, closes dialogs, sends a LeaveRoomRequest for
 * owner.room, then replaces the screen with a new RoomListScreen2. The request goes out before the
 * screen switch.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class ExitRoomListener implements ClickListener {
	final ChessBoardScreen owner; ExitRoomListener(ChessBoardScreen owner) {this.owner=owner;}
	@Override
	public final void click(Actor a, float x, float y) {
		Assets.playSound(Assets.selectSound);
		owner.clearDialogs();
		GameApp.getSmartFox().send(new LeaveRoomRequest(owner.room));
		owner.game.setScreen(new RoomListScreen2(owner.game));
	}
}
