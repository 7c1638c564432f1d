package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Calls GameScreen.zoom with 0. LeftButtonListener passes 1 to the same method.
 */
final class RightButtonListener implements ClickListener {
  final GameScreen screen;

  RightButtonListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    this.screen.zoom(0);
  }
}
