/*
 * Restart button: after the select sound and clearing the overlay, it sends an Admin message of
 * type restart and resets the shared client with restart. It then replaces the screen with a new
 * GameScreen for the same side, room id and seat data.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.ObjectMessageRequest;

final class ContinueListener implements ClickListener {
  final GameScreen screen;

  ContinueListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    Assets.playSound(Assets.selectSound);
    this.screen.clearOverlay();
    SFSObject params = SFSObject.newInstance();
    params.putUtfString("_MessageType", "Admin");
    params.putUtfString("type", "restart");
    GameApp.getSmartFox().send(
        new ObjectMessageRequest(params));

    GameApp.getClient().restart();
    this.screen.game.setScreen(new GameScreen(this.screen.game, this.screen.playerSide, this.screen.room.getId(), this.screen.seatData));
  }
}
