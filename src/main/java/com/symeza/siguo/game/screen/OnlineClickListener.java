/*
 * The online button handler. It plays a sound, sets RoomListScreen2 as the target, shows a
 * cancellable loading dialog, then enters directly if already authorized or opens the login
 * dialog.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class OnlineClickListener implements ClickListener {
	final LobbyScreen screen;
	
	OnlineClickListener(LobbyScreen screen) {
		this.screen = screen;
	}
	@Override
	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		screen.nextScreen = new RoomListScreen2(screen.game);
		screen.showDialog("加载中...", "取消");
	
		// When authorization is missing, OnlineAuthCallback later calls enterGame, so both
		// branches end in the same connect-login-version sequence.
		if (screen.game.getAuth().isAuthorized()) {
			screen.enterGame();
		} else {
			screen.game.getHost().showLogin(new OnlineAuthCallback(this));
		}
		

	}

}
