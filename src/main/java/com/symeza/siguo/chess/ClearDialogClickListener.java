/*
 * Handles clicks on message-dialog buttons by telling the main menu to take every dialog it has
 * shown off its stage.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ClearDialogClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  ClearDialogClickListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }

  public final void click(Actor actor, float x, float y)
  {
    this.menu.clearDialogs();
  }
}
