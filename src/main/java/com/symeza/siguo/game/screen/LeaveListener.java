/*
 * Click handler that clears the overlay, asks the server to leave the current room and moves to
 * RoomListScreen without waiting for a reply.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class LeaveListener implements ClickListener {
  final GameScreen screen;

  LeaveListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    Assets.playSound(Assets.selectSound);
    this.screen.clearOverlay();
    GameApp.getSmartFox().send(new LeaveRoomRequest(this.screen.room));
    this.screen.game.setScreen(new RoomListScreen(this.screen.game));
  }
}
