/*
 * Sends a click to ChessBoardScreen.clearDialogs on the owning screen; the actor and click
 * position are ignored.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/** 关闭对话框的监听 */
final class CancelListener implements ClickListener {
	final ChessBoardScreen owner;
	CancelListener(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void click(Actor actor, float x, float y) { owner.clearDialogs(); }
}
