/*
 * Click handler that confirms logout: it sends a logout request to the server, clears local
 * authentication and opens the main menu.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LogoutRequest;

final class FourSeatLogoutConfirmClickListener implements ClickListener {
	
    final RoomListScreen screen;
    FourSeatLogoutConfirmClickListener(RoomListScreen theScreen) {
    	screen = theScreen;
    }
    
    @Override
	public final void click(Actor actor, float x, float y) {
	    GameApp.getSmartFox().send(new LogoutRequest());
	    // Auth is cleared before the new MainMenuScreen is constructed from screen.game.
	    screen.game.getAuth().unAuth();
	    screen.game.setScreen(new MainMenuScreen(screen.game));
	}
}
