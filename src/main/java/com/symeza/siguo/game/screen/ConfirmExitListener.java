/*
 * Handles the confirm button of the exit prompt: after the select sound it clears the overlay,
 * sends a LeaveRoomRequest for the board's room through the SmartFox client, and then replaces the
 * screen with a new RoomListScreen.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

import sfs2x.client.requests.LeaveRoomRequest;

final class ConfirmExitListener implements ClickListener {

	final GameScreen board;

	ConfirmExitListener(final GameScreen board) {
		this.board = board;
	}

	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		board.clearOverlay();
		board.game.getSmartFox().send(
				new LeaveRoomRequest(board.room));
		board.game.setScreen(new RoomListScreen(
				board.game));
	}
}
