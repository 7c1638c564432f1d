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
    // With fewer than 4 online, access$300 also gets a second label; otherwise access$200 gets
    // only the title.
    if (GameApp.getClient().onlineCount() < 4)
      GameScreen.access$300(this.screen, "恭喜胜利", "返回大厅");
    else {
      GameScreen.access$200(this.screen, "恭喜胜利");
    }
    this.screen.refreshBoard();

    // access$1000 is called after the refresh and gets curPlayNo as read at that moment.
    GameScreen.access$1000(this.screen, GameApp.getClient().curPlayNo);
  }
}
