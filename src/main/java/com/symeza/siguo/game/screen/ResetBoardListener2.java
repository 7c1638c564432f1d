package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Click handler that clears overlays on the layout screen.
 */
final class ResetBoardListener2 implements ClickListener {
    final LayoutScreen owner;

    ResetBoardListener2(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        // Only overlays are removed; selection and board state are left as they are.
        owner.clearOverlays();
    }
}
