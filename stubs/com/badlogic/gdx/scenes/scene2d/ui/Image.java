// Stand-in for libGDX (engine, not rebuilt here): shows a region or nine-patch, sized to it; clickable once it has a ClickListener.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Clickable {
	private TextureRegion region;
	private NinePatch patch;

	public Image(TextureRegion region) {
		this(region, Scaling.stretch, 1, null);
	}

	/**
	 * Ignores scaling and align here; libGDX uses them to place the region.
	 */
	public Image(TextureRegion region, Scaling scaling, int align, String name) {
		super(name);
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public Image(NinePatch patch) {
		this.patch = patch;
		width = patch.getTotalWidth();
		height = patch.getTotalHeight();
	}

	/** Shows another region; the size stays. */
	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public NinePatch getPatch() {
		return patch;
	}
}
