package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/** The hint window's 开始布局 button: takes the hint overlay off the board. */
final class StartLayoutListener implements ClickListener {
	final ChessGameScreen screen;

	StartLayoutListener(ChessGameScreen screen) {
		this.screen = screen;
	}

	/**
	 * Unlike the layout buttons, this plays no sound and changes no layout.
	 */
	@Override
	public final void click(Actor actor, float x, float y) {
		screen.clearBoardPopups();
	}
}
