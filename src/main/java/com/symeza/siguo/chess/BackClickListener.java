/*
 * Click handler that leaves the owning zoom screen by giving its game a new main menu screen,
 * built on the same game.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;

final class BackClickListener
  implements ClickListener
{
  final ZoomScreen owner;

  BackClickListener(ZoomScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public final void click(Actor actor, float x, float y) {
    this.owner.game.setScreen(new MainMenuScreen(this.owner.game));
  }
}
