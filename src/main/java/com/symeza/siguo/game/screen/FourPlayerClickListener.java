/*
 * The four-player button handler. It plays a sound, stores the target screen, shows a cancellable
 * loading dialog, then either enters directly or opens the login dialog first.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class FourPlayerClickListener implements ClickListener {
	final LobbyScreen screen;
	
	FourPlayerClickListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		// The target is RoomListScreen, not the online button's RoomListScreen2. It is shown only
		// after the connect, login and version steps pass.
		screen.nextScreen = new RoomListScreen(screen.game);
		screen.showDialog("加载中...", "取消");
		
		if (screen.game.getAuth().isAuthorized()) {
			screen.enterGame();
		} else {
			screen.game.getHost().showLogin(new FourPlayerAuthCallback(this));
		}

	}

}
