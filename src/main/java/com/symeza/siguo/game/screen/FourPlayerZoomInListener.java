/*
 * Holds no state beyond its screen; a click plays no sound and leaves all zoom handling to
 * GameScreen.zoom.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The 4-player game's zoom-in button: GameScreen.zoom with 1. FourPlayerZoomOutListener passes 0.
 */
final class FourPlayerZoomInListener implements ClickListener {
  final GameScreen screen;

  FourPlayerZoomInListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    this.screen.zoom(1);
  }
}
