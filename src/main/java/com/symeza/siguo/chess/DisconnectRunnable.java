/*
 * Task that disconnects the shared SmartFox client, then takes every tracked dialog off the lobby
 * screen.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;

final class DisconnectRunnable
  implements Runnable
{
  final RoomListScreen screen;

  DisconnectRunnable(RoomListScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public final void run() {
    GameApp.getSmartFox().disconnect();
    this.screen.clearDialogs();
  }
}
