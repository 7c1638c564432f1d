/*
 * Image button built from two nine-patches; its draw first renders the button normally, then
 * stretches the image's patch over it.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.symeza.siguo.login.BaseScreen;

/** 在按钮上方再绘制一次图片的九宫格，铺满整个按钮。 */
final class PatchImageButton extends ImageButton {

			final BaseScreen screen;

	PatchImageButton(BaseScreen theScreen, NinePatch image, NinePatch imageUp) {
		super(image, imageUp);
		screen = theScreen;
	}

	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// x, y, width and height are the actor's own bounds, so the patch covers the whole button
		// and, drawn last, lies on top.
		getImage().getPatch().draw(batch, x, y, width, height);
	}
}
