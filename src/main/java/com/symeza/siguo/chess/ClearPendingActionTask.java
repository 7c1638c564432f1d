/*
 * Completion callback for a board animation: it drops the selected piece and redraws the board.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class ClearPendingActionTask implements OnActionCompleted {
	
	final GameScreen screen;
	ClearPendingActionTask(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void completed(Action action) {
		// Cleared before drawBoard so the redraw shows no selection.
		screen.selectedPiece = null;
		screen.drawBoard();
		}
}
