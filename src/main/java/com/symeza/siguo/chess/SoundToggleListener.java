/*
 * Switches sound on. It hides ZoomScreen's sound-off button, shows its sound-on button, and stores
 * sound=true in Assets.preferences, flushing so the setting is saved at once.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class SoundToggleListener implements ClickListener {
	final ZoomScreen owner;

	SoundToggleListener(ZoomScreen zoomScreen) {
		this.owner = zoomScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.soundOffButton.visible = false;
		owner.soundOnButton.visible = true;
		Assets.preferences.putBoolean("sound", true);
		Assets.preferences.flush();
	}
}
