// Stand-in for libGDX (engine, not rebuilt here): a line (or lines) of text, sized to the text's bounds in its font.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private final LabelStyle style;
	private CharSequence text;

	public Label(CharSequence text, LabelStyle style) {
		this.style = style;
		setText(text);
	}

	public void setText(CharSequence text) {
		this.text = text;
		TextBounds bounds = style.font.getMultiLineBounds(text);
		width = bounds.width;
		height = bounds.height;
	}

	public CharSequence getText() {
		return text;
	}

	/**
	 * No-op here; libGDX wraps text at the label's width.
	 */
	public void setWrap(boolean wrap) {
	}
}
