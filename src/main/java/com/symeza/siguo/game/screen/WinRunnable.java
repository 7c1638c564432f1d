package com.symeza.siguo.game.screen;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class WinRunnable implements Runnable {
  final GameScreen screen;

  WinRunnable(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    Assets.playSound(Assets.winSound);
    // With fewer than 4 online, showNotice also gets a second label; otherwise showResultDialog gets
    // only the title.
    if (GameApp.getClient().onlineCount() < 4)
      this.screen.showNotice("恭喜胜利", "返回大厅");
    else {
      this.screen.showResultDialog("恭喜胜利");
    }
    this.screen.refreshBoard();

    // hideMarker is called after the refresh and gets curPlayNo as read at that moment.
    this.screen.hideMarker(GameApp.getClient().curPlayNo);
  }
}
