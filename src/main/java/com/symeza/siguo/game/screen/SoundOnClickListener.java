/*
 * Turns sound on: shows the on button, hides the off button, and saves sound = true, flushed so
 * the setting persists.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class SoundOnClickListener implements ClickListener {
	final BoardScreen screen;

	SoundOnClickListener(final BoardScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void click(final Actor actor, final float x, final float y) {
		screen.soundOffButton.visible = false;
		screen.soundOnButton.visible = true;
		Assets.preferences.putBoolean("sound", true);
		Assets.preferences.flush();
	}
}
