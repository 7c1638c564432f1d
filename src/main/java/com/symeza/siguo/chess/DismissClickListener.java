/*
 * Closes the layout hint: a click asks the owning LayoutScreen to take the hint background and
 * window off its board stage.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class DismissClickListener
implements ClickListener {

    DismissClickListener(final LayoutScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void click(Actor actor, float f, float f1) {
        screen.removeWindow();
    }

    final LayoutScreen screen;
}
