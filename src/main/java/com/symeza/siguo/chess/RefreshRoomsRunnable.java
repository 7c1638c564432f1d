/*
 * Task that RoomListScreen posts through postRunnable, so the room list is rebuilt on the render
 * thread.
 */
package com.symeza.siguo.chess;

final class RefreshRoomsRunnable
  implements Runnable
{
  final RoomListScreen screen;

  RefreshRoomsRunnable(RoomListScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public final void run() {
    this.screen.refreshRoomList();
  }
}
