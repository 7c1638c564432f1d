/*
 * Completion callback that redraws the board after an animation and, unless player 0 is current,
 * points the turn indicator at the group LayoutScreen.findFreeGroup returns.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class AdvanceTurnAction implements OnActionCompleted {
    final LayoutScreen owner;

    AdvanceTurnAction(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void completed(Action action) {
        owner.rebuildBoard();

        if (owner.currentPlayer != 0) {
            owner.showIndicator(owner.findFreeGroup());
        }
    }
}
