/*
 * Loss handler: after the lose sound, it shows a notice when fewer than four players are online or
 * the result dialog otherwise, then refreshes the board and hides the current player's marker.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class LoseRunnable implements Runnable {
  final GameScreen screen;

  LoseRunnable(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    Assets.playSound(Assets.loseSound);
    if (GameApp.getClient().onlineCount() < 4)
      this.screen.showNotice("继续努力", "返回大厅");
    else {
      this.screen.showResultDialog("继续努力");
    }
    this.screen.refreshBoard();

    this.screen.hideMarker(GameApp.getClient().curPlayNo);
  }
}
