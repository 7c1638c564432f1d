/*
 * The logout button handler. It sends a SmartFox logout, clears the local authorization and
 * returns to a new LobbyScreen.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import sfs2x.client.requests.LogoutRequest;

final class LogoutClickListener3 implements ClickListener {
	final RoomListScreen2 parent;
	
	LogoutClickListener3(RoomListScreen2 parent) {
		this.parent = parent;
	}
	@Override
	public final void click(Actor actor, float x, float y) {
		parent.game.getSmartFox().send(new LogoutRequest());
		// Clears the auth state, so the next online or four-player click opens the login dialog
		// again.
		parent.game.getAuth().unAuth();
		parent.game.setScreen(new LobbyScreen(parent.game));
	}
}
