/*
 * Turns sound off. It hides the on button, shows the off button, and stores false under the sound
 * preference key, flushing it so the setting persists.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class SoundToggleListener implements ClickListener {
	final BoardScreen owner;
	SoundToggleListener(BoardScreen owner) { this.owner = owner; }
	@Override
	public final void click(Actor a, float x, float y) {
		owner.soundOnButton.visible = false;
		owner.soundOffButton.visible = true;
		Assets.preferences.putBoolean("sound", false);
		Assets.preferences.flush();
	}
}
