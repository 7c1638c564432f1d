/*
 * Click handler that clears the overlay, sends a request to leave the current room and switches to
 * RoomListScreen, the same steps as LeaveListener.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.requests.LeaveRoomRequest;

final class DialogListener implements ClickListener {
  final GameScreen screen;

  DialogListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    Assets.playSound(Assets.selectSound);
    this.screen.clearOverlay();

    // The leave request is only sent; the screen changes without waiting for the server's reply.
    GameApp.getSmartFox().send(
        new LeaveRoomRequest(screen.room));
    this.screen.game.setScreen(new RoomListScreen(this.screen.game));
  }
}
