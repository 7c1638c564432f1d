package com.symeza.siguo.game.screen;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

/** draws the image's nine-patch over the whole button after the normal rendering */
final class PatchImageButton extends ImageButton {
	final ChessBoardScreen owner;
	/**
	 * up and down go straight to ImageButton's constructor.
	 */
	PatchImageButton(ChessBoardScreen owner, NinePatch up, NinePatch down) {
		super(up, down); this.owner = owner;
	}
	@Override
	public final void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Drawn after super.draw so the patch sits on top, stretched over the full button bounds.
		getImage().getPatch().draw(batch, this.x, this.y, this.width, this.height);
	}
}
