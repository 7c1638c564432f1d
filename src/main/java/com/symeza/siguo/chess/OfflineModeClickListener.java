/*
 * Handles the offline button by switching straight to a new LayoutScreen, with no sound and no
 * network step, unlike the other menu buttons.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

final class OfflineModeClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  OfflineModeClickListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }

  public final void click(Actor actor, float x, float y)
  {
    this.menu.game.setScreen(new LayoutScreen(this.menu.game));
  }
}
