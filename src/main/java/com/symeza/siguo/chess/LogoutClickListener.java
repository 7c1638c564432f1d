/*
 * Click handler on the lobby that builds a two-button panel, centres it on the room stage and
 * records it among the screen's dialogs.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.InfoPanel;

/**
 * Opens a logout confirmation dialog: confirm uses FourSeatLogoutConfirmClickListener, cancel closes the
 * dialogs.
 */
final class LogoutClickListener
  implements ClickListener
{
  final RoomListScreen screen;

  LogoutClickListener(RoomListScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public final void click(Actor actor, float x, float y)
  {
    InfoPanel dialog = new InfoPanel("确定注销吗？");
    // Centring example: a panel 400 wide on the 1024-wide screen gets x = (1024 − 400) × 0.5 =
    // 312.
    dialog.x = ((this.screen.screenWidth - dialog.width) * 0.5F);
    dialog.y = ((this.screen.screenHeight - dialog.height) * 0.5F);
    dialog.addButtons("确定", "取消");
    dialog.setClickListeners(new FourSeatLogoutConfirmClickListener(this.screen), new DismissDialogClickListener(this.screen));
    this.screen.roomStage.addActor(dialog);
    // Recording the panel lets clearDialogs, which the cancel handler calls, take it off the
    // stage.
    this.screen.dialogs.add(dialog);
  }
}
