/*
 * Click handler for the quit button: it plays the select sound, then asks the game screen to show
 * its quit confirmation.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class QuitClickListener implements ClickListener {

	final GameScreen screen;	
	QuitClickListener(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		// Only asks for confirmation; QuitConfirmClickListener leaves the game.
		Assets.playSound(Assets.selectSound);
		screen.confirmQuit();
	}
}
