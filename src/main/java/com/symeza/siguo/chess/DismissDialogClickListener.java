/*
 * Click handler that ignores which actor was clicked and asks the room list screen to remove all
 * its tracked dialogs.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class DismissDialogClickListener
  implements ClickListener
{
  final RoomListScreen screen;

  DismissDialogClickListener(RoomListScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public final void click(Actor actor, float x, float y) {
    this.screen.clearDialogs();
  }
}
