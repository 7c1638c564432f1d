/*
 * Shows the timer for the client's curPlayNo, as read when run executes.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.app.GameApp;

final class StartGameRunnable implements Runnable {
  final GameScreen screen;

  StartGameRunnable(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    this.screen.showTimer(GameApp.getClient().curPlayNo);
  }
}
