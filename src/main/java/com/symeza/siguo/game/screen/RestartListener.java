/*
 * Starts another round. It plays the select sound, closes dialogs, sends an Admin object message
 * of type restart, and calls restart on the client. It then shows a new ChessBoardScreen with the
 * same game, player index, room id and room parameters. The message is sent before the local reset
 * and the screen change.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.ObjectMessageRequest;

/** 再来一局 */
final class RestartListener implements ClickListener {
	final ChessBoardScreen owner; RestartListener(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void click(Actor a, float x, float y) {
		Assets.playSound(Assets.selectSound);
		owner.clearDialogs();
		SFSObject sfsDataHolder = SFSObject.newInstance();
		sfsDataHolder.putUtfString("_MessageType", "Admin");
		sfsDataHolder.putUtfString("type", "restart");
		GameApp.getSmartFox().send(new ObjectMessageRequest(sfsDataHolder));
		GameApp.getClient().restart();
		owner.game.setScreen(new ChessBoardScreen(owner.game, owner.myPlayerIndex, owner.room.getId(), owner.roomParams));
	}
}
