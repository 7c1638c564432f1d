// Stand-in for libGDX (engine, not rebuilt here): a panel whose children sit at their own x/y; it takes the touches inside it, a modal one every touch on its stage.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Window extends Group {
	public static class WindowStyle {
		public BitmapFont titleFont;
		public Color titleFontColor;
		public NinePatch background;

		public WindowStyle(BitmapFont titleFont, Color titleFontColor, NinePatch background) {
			this.titleFont = titleFont;
			this.titleFontColor = titleFontColor;
			this.background = background;
		}
	}

	private boolean modal;

	/**
	 * The title and title font are unused here; libGDX draws the title.
	 */
	public Window(String title, WindowStyle style) {
		width = style.background.getTotalWidth();
		height = style.background.getTotalHeight();
	}

	public void setModal(boolean modal) {
		this.modal = modal;
	}

	public Actor hit(float x, float y) {
		Actor hit = super.hit(x, y);
		if (hit != null) return hit;
		return modal || x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		super.touchDown(x, y, pointer);
		return true;
	}
}
