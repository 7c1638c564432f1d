/*
 * Run on the render thread after connectionLost: shows a reconnect dialog, pauses the timer, then
 * calls enterRoom to rejoin.
 */
package com.symeza.siguo.login;

final class ConnectionLostTask implements Runnable {
  final RoomListener2 loginListener;

  ConnectionLostTask(RoomListener2 loginListener) {
    this.loginListener = loginListener;
  }

  @Override
  public final void run() {
    loginListener.hud.showDialog("断线重连中,请稍等..", 45);
    loginListener.hud.pauseTimer();
    loginListener.enterRoom();
  }
}
