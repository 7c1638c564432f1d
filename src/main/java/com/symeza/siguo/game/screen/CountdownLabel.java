/*
 * Label that adds each frame's delta to the elapsed seconds and shows the whole seconds as at
 * least two digits.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.symeza.siguo.ui.TextLabel;

final class CountdownLabel extends TextLabel {
    final LayoutScreen owner;

    CountdownLabel(LayoutScreen owner, CharSequence text, LabelStyle style) {
        super(text, style);
        this.owner = owner;
    }

    // offset and count are inherited from TextLabel: elapsed seconds and last shown whole second
    @Override
    public final void act(float delta) {
        super.act(delta);
        offset += delta;
        // The text changes only when a new whole second is reached; e.g. offset 9.2 after count 8
        // shows "09", and offset 12.0 shows "12".
        if (MathUtils.floor(offset) - count > 0) {
            count = MathUtils.floor(offset);
            setText(offset < 10f ? "0" + MathUtils.floor(offset) : "" + MathUtils.floor(offset));
        } else if (MathUtils.floor(offset) == 0) {
            // Before the first whole second "00" is shown.
            setText("00");
        }
    }
}
