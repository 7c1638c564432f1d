/*
 * A click handler that holds a RoomListScreen2 and ignores every click. It has the same empty body
 * as IdleClickListener.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class NoopClickListener2 implements ClickListener{
	final RoomListScreen2 lobby;
	
	NoopClickListener2(RoomListScreen2 lobby) {
		this.lobby = lobby;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
	}
}
