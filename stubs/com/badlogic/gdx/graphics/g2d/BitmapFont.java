// Stand-in for libGDX (engine, not rebuilt here): a font; text is measured from the font size, drawing draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class BitmapFont {
	public enum HAlignment {
		CENTER
	}

	public static class BitmapFontData {
		public final int size;

		public BitmapFontData(int size) {
			this.size = size;
		}
	}

	public static class TextBounds {
		public float width, height;
	}

	private final BitmapFontData data;

	public BitmapFont() {
		this(new BitmapFontData(15), null, false);
	}

	public BitmapFont(BitmapFontData data, TextureRegion region, boolean flip) {
		this.data = data;
	}

	/**
	 * Ignored here; in libGDX the colour tints the text drawn after it.
	 */
	public void setColor(Color color) {
	}

	/** Wide (e.g. CJK) characters are as wide as the font size, others half as wide; lines are the size high. */
	public TextBounds getMultiLineBounds(CharSequence text) {
		TextBounds bounds = new TextBounds();
		float line = 0;
		int lines = 1;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				lines++;
				line = 0;
			} else {
				line += c < 0x2e80 ? data.size * 0.5f : data.size;
			}
			bounds.width = Math.max(bounds.width, line);
		}
		bounds.height = lines * data.size;
		return bounds;
	}

	public void drawWrapped(SpriteBatch batch, CharSequence text, float x, float y, float wrapWidth, HAlignment alignment) {
	}
}
