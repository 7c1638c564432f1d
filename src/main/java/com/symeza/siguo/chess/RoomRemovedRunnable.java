/*
 * Task posted when the server removes a room, so the lobby list is rebuilt on the render thread.
 */
package com.symeza.siguo.chess;

final class RoomRemovedRunnable
  implements Runnable
{
  final RoomListScreen screen;

  RoomRemovedRunnable(RoomListScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public final void run() {
    this.screen.refreshRoomList();
  }
}
