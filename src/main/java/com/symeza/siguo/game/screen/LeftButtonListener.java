package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Calls GameScreen.zoom with 1. RightButtonListener passes 0.
 */
final class LeftButtonListener implements ClickListener {
  final GameScreen screen;

  LeftButtonListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    this.screen.zoom(1);
  }
}
