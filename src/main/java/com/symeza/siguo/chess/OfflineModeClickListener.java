package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

/**
 * Opens the offline LayoutScreen with no network step.
 */
final class OfflineModeClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  OfflineModeClickListener(MainMenuScreen paramMainMenuScreen)
  {
    this.menu = paramMainMenuScreen;
  }

  public final void click(Actor paramActor, float paramFloat1, float paramFloat2)
  {
    this.menu.game.setScreen(new LayoutScreen(this.menu.game));
  }
}
