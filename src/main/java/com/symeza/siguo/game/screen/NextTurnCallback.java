/*
 * After a move animation completes, redraws the board and hands the turn to the next player.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.symeza.siguo.app.GameApp;

final class NextTurnCallback implements OnActionCompleted {
	final ChessBoardScreen owner; NextTurnCallback(ChessBoardScreen owner) { this.owner = owner; }
	@Override public final void completed(Action action) {
		owner.redrawBoard();
		// The indicator is hidden using curPlayNo before turnToNextPlayer changes it, so it
		// belongs to the player who just moved. The timer below uses the new value and is shown
		// whether or not the turn is ours.
		ChessBoardScreen.hideTurnIndicatorFor(owner, GameApp.getClient().curPlayNo);
		GameApp.getClient().turnToNextPlayer();
		if (GameApp.getClient().isMyTurn()) {
			ChessBoardScreen.enableMyTurn(owner);
		}
		owner.showTimerFor(GameApp.getClient().curPlayNo);
	}
}
