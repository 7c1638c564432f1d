/*
 * Click handler that plays the select sound and then applies the preset BoardLayout.fifthLayout to
 * the owning LayoutScreen through applyLayout.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.BoardLayout;

final class OfflineLayout5Listener implements ClickListener {
    final LayoutScreen owner;

    OfflineLayout5Listener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        Assets.playSound(Assets.selectSound);
        owner.applyLayout(BoardLayout.fifthLayout);
    }
}
