package com.symeza.siguo.game.screen;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

final class ZoomButton extends ImageButton {
  final GameScreen screen;

  ZoomButton(GameScreen screen, NinePatch patch1, NinePatch patch2) {
    super(patch1, patch2);
    this.screen = screen;
  }

  @Override
  public final void draw(SpriteBatch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);

    // After the normal drawing, the image's nine-patch is drawn again on top, stretched over the
    // button's full bounds.
    getImage().getPatch().draw(batch, this.x, this.y, this.width, this.height);
  }
}
