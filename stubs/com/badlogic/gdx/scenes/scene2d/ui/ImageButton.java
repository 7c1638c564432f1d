// Stand-in for libGDX (engine, not rebuilt here): a button showing an image, sized to it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
	private final Image image;

	public ImageButton(TextureRegion up) {
		this(new Image(up));
	}

	public ImageButton(TextureRegion up, TextureRegion down) {
		this(new Image(up));
	}

	/**
	 * Unlike libGDX, the down image is never shown.
	 */
	public ImageButton(NinePatch up, NinePatch down) {
		this(new Image(up));
	}

	private ImageButton(Image image) {
		this.image = image;
		width = image.width;
		height = image.height;
	}

	public Image getImage() {
		return image;
	}
}
