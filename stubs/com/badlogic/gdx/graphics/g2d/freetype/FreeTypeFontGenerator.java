// Stand-in for libGDX (engine, not rebuilt here): makes font data of a size for the given glyphs from a TrueType file.
package com.badlogic.gdx.graphics.g2d.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont.BitmapFontData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FreeTypeFontGenerator {
	public static class FreeTypeBitmapFontData extends BitmapFontData {
		private final TextureRegion region;

		public FreeTypeBitmapFontData(int size, String characters) {
			super(size);
			region = new TextureRegion(new Texture(size * Math.max(1, characters.length()), size));
		}

		public TextureRegion getTextureRegion() {
			return region;
		}
	}

	public FreeTypeFontGenerator(FileHandle file) {
	}

	public FreeTypeBitmapFontData generateData(int size, String characters, boolean flip) {
		return new FreeTypeBitmapFontData(size, characters);
	}
}
