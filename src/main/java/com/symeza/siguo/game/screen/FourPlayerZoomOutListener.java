/*
 * Holds no state beyond its screen; a click plays no sound and leaves all zoom handling to
 * GameScreen.zoom.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * The 4-player game's zoom-out button: GameScreen.zoom with 0. FourPlayerZoomInListener passes 1.
 */
final class FourPlayerZoomOutListener implements ClickListener {
  final GameScreen screen;

  FourPlayerZoomOutListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    this.screen.zoom(0);
  }
}
