/*
 * Image button whose draw first lets ImageButton draw itself, then draws the image's nine-patch
 * again, stretched over the button's full x, y, width and height.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

final class HomeButton extends ImageButton {
  final GameScreen screen;

  HomeButton(GameScreen screen, NinePatch up, NinePatch down) {
    super(up, down);
    this.screen = screen;
  }

  @Override
  public final void draw(SpriteBatch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    getImage().getPatch().draw(batch, this.x, this.y, this.width, this.height);
  }
}
