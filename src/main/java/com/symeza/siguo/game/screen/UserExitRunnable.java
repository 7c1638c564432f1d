/*
 * Shows a reconnect message naming the user by the userName variable, with 35 as its second
 * argument, then starts the offline countdown.
 */
package com.symeza.siguo.game.screen;

import sfs2x.client.entities.User;

final class UserExitRunnable implements Runnable {
  final GameScreen screen;
  private final User user;

  UserExitRunnable(GameScreen screen, User user) {
    this.screen = screen;
    this.user = user;
  }

  @Override
  public final void run() {
    screen.showMessage(this.user.getVariable("userName").getStringValue() + "断线重连中,请稍等..", 35);
    screen.startOfflineCountdown();
  }
}
