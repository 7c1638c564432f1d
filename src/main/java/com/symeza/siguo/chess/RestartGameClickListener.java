/*
 * Click handler for restarting: it plays a sound, clears dialogs, sends a restart message,
 * restarts the client's game state and opens a new game screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.ObjectMessageRequest;

/** 选择重新开始下一局时，通知对方并重新打开对局界面。*/
final class RestartGameClickListener implements ClickListener {

	final GameScreen screen;
	RestartGameClickListener(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		Assets.playSound(Assets.selectSound);
		screen.clearDialogs();
		SFSObject data = SFSObject.newInstance();
		// The message carries _MessageType Admin and type restart; receivers match on these two
		// keys.
		data.putUtfString("_MessageType", "Admin");
		data.putUtfString("type", "restart");
		GameApp.getSmartFox().send(new ObjectMessageRequest(data));
		// Client state is restarted before the new GameScreen is constructed.
		GameApp.getClient().restart();
    	screen.game.setScreen(new GameScreen(screen.game, screen.myPlayerNo, screen.room.getId(), screen.roomData));
	}
}
