package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Dialog button handler: removes all tracked dialogs from the stage.
 */
final class ClearDialogClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  ClearDialogClickListener(MainMenuScreen paramMainMenuScreen)
  {
    this.menu = paramMainMenuScreen;
  }

  public final void click(Actor paramActor, float paramFloat1, float paramFloat2)
  {
    this.menu.clearDialogs();
  }
}
