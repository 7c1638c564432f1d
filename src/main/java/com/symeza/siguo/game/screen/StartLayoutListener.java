/*
 * Click handler whose only action is clearing the screen's board popups; it plays no sound and
 * sends nothing.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class StartLayoutListener implements ClickListener {
  final GameScreen screen;

  StartLayoutListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    screen.clearBoardPopups();
  }
}
