/*
 * Click handler that plays the select sound and then asks its GameScreen to show the exit dialog;
 * it does not leave the room itself.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class BackClickListener implements ClickListener {
  final GameScreen screen;

  BackClickListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    Assets.playSound(Assets.selectSound);
    this.screen.showExitDialog();
  }
}
