package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The offline game's "开始布局" button: clears the layout hint's overlays on the board.
 */
final class OfflineStartLayoutListener implements ClickListener {
    final LayoutScreen owner;

    OfflineStartLayoutListener(LayoutScreen owner) {
        this.owner = owner;
    }

    /**
     * No sound plays and no flag changes here, unlike OfflineReadyListener.
     */
    @Override
    public final void click(Actor actor, float x, float y) {
        // Only overlays are removed; selection and board state are left as they are.
        owner.clearOverlays();
    }
}
