/*
 * Runs when an action sequence finishes: it redraws the board, hides the marker for curPlayNo
 * before advancing the client, so the outgoing player's marker is hidden, then sets myTurn if the
 * new player is local and shows that player's timer.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class SequenceEndListener implements OnActionCompleted {

	final GameScreen board;

	SequenceEndListener(final GameScreen board) {
		this.board = board;
	}

	public final void completed(Action action) {
		board.refreshBoard();
		board.hideMarker(board.game.getClient().curPlayNo);
		board.game.getClient().turnToNextPlayer();
		if (board.game.getClient().isMyTurn()) {
			board.myTurn = true;
		}
		board.showTimer(board.game.getClient().curPlayNo);
	}
}
