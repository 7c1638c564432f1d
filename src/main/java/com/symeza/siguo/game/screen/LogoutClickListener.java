/*
 * Logs out in a fixed order: send a LogoutRequest to the server, clear the local auth with unAuth,
 * then replace the screen with a new LobbyScreen.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LogoutRequest;

final class LogoutClickListener implements ClickListener {
	final RoomListScreen screen; LogoutClickListener(RoomListScreen screen) { this.screen = screen; }
	@Override public final void click(Actor a, float x, float y) {
		GameApp.getSmartFox().send(new LogoutRequest());
		screen.game.getAuth().unAuth();
		screen.game.setScreen(new LobbyScreen(screen.game));
	}
}
