/*
 * Confirms logout from the room list: it logs out of the server, drops the local authorization and
 * returns to a fresh main menu.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LogoutRequest;

final class TwoSeatLogoutConfirmClickListener implements ClickListener {
	final RoomListScreen2 owner;
	TwoSeatLogoutConfirmClickListener(RoomListScreen2 owner) { this.owner = owner; }
	public final void click(Actor actor, float x, float y) {
		GameApp.getSmartFox().send(new LogoutRequest());
		// Clearing auth makes the next online click show the host login again, since the buttons
		// check isAuthorized().
		owner.game.getAuth().unAuth();
		owner.game.setScreen(new MainMenuScreen(owner.game));
	}
}
