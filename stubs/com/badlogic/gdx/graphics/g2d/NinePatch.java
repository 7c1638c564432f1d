// Stand-in for libGDX (engine, not rebuilt here): a stretchable region split at the given edges; its size is the region's.
package com.badlogic.gdx.graphics.g2d;

public class NinePatch {
	private final TextureRegion region;

	public NinePatch(TextureRegion region) {
		this.region = region;
	}

	public NinePatch(TextureRegion region, int left, int right, int top, int bottom) {
		this.region = region;
	}

	public float getTotalWidth() {
		return region.getRegionWidth();
	}

	public float getTotalHeight() {
		return region.getRegionHeight();
	}

	public void draw(SpriteBatch batch, float x, float y, float width, float height) {
	}
}
