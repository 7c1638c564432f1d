package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

/**
 * The offline game's "准 备" button: ends the layout stage and starts play.
 */
final class OfflineReadyListener implements ClickListener {
    final LayoutScreen owner;

    OfflineReadyListener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        Assets.playSound(Assets.selectSound);
        // Selection, hints and arrows are cleared before play starts, so play begins with nothing
        // picked.
        if (owner.selectedPiece != null) {
            // The null check only skips a redundant write; the field ends up null either way.
            owner.selectedPiece = null;
        }
        owner.clearOverlays();
        owner.clearDialogs();
        // Hides the clicked button itself.
        actor.visible = false;
        owner.layoutFinished = true;
        owner.canTap = true;
        // Order: flags are set and the layout buttons hidden before rebuildBoard runs, and the
        // begin sound plays after it.
        owner.hideLayoutButtons();
        owner.rebuildBoard();
        Assets.playSound(Assets.beginSound);
        // Indicates the current player without advancing the turn.
        owner.showIndicator(owner.currentPlayer);
    }
}
