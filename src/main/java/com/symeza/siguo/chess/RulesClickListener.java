/*
 * Handles the rules button: plays the select sound, then replaces the current screen with a new
 * ZoomScreen for the same game.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class RulesClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  RulesClickListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }

  public final void click(Actor actor, float x, float y)
  {
    Assets.playSound(Assets.selectSound);
    this.menu.game.setScreen(new ZoomScreen(this.menu.game));
  }
}
