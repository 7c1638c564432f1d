/*
 * Click handler that turns sound off: it hides the sound-on button, shows the sound-off button and
 * stores false under the sound preference.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class SoundOffClickListener implements ClickListener {

	final ZoomScreen screen;
	
	SoundOffClickListener(ZoomScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		screen.soundOnButton.visible = false;
		screen.soundOffButton.visible = true;
		Assets.preferences.putBoolean("sound", false);
        // flush writes the preference to storage, so the setting is kept after the app restarts.
        Assets.preferences.flush();
	}
}
