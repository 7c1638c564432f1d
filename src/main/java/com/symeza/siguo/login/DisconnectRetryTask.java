package com.symeza.siguo.login;

/**
 * Shows the reconnect notice and pauses play before enterRoom is called on the owner.
 */
final class DisconnectRetryTask implements Runnable {
  final MenuListener owner;

  DisconnectRetryTask(MenuListener owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.screen.showMessage("断线重连中,请稍等..", 45);
    owner.screen.pauseCountdown();
    owner.enterRoom();
  }
}
