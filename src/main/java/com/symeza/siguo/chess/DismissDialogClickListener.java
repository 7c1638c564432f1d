package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Removes every tracked dialog of the lobby from its stage, not only the one that was clicked.
 */
final class DismissDialogClickListener
  implements ClickListener
{
  final RoomListScreen screen;

  DismissDialogClickListener(RoomListScreen paramRoomListScreen) {
    this.screen = paramRoomListScreen;
  }
  
  @Override
  public final void click(Actor paramActor, float paramFloat1, float paramFloat2) {
    this.screen.clearDialogs();
  }
}
