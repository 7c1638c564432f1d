/*
 * Completion callback that clears the pick, redraws the board and moves the turn indicator to the
 * next of four players; e.g. currentPlayer 3 gives (3 + 1) % 4 = 0.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class NextTurnAction implements OnActionCompleted {
    final LayoutScreen owner;

    NextTurnAction(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void completed(Action action) {
        owner.selectedPiece = null;
        owner.rebuildBoard();
        owner.showIndicator((owner.currentPlayer + 1) % 4);
    }
}
