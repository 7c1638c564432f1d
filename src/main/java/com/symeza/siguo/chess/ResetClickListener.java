package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class ResetClickListener implements ClickListener {

	final GameScreen screen;	
	ResetClickListener(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		// Only asks for confirmation; quitting itself happens in confirmQuit.
		Assets.playSound(Assets.selectSound);
		screen.confirmQuit();
	}
}
