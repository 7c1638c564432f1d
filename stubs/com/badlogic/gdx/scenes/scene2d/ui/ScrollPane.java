// Stand-in for libGDX (engine, not rebuilt here): shows its widget's top part and scrolls it vertically when dragged; taps reach the widget's children.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class ScrollPane extends Group {
	public static class ScrollPaneStyle {
		public NinePatch background, hScroll, hScrollKnob, vScroll, vScrollKnob;

		public ScrollPaneStyle(NinePatch background, NinePatch hScroll, NinePatch hScrollKnob, NinePatch vScroll,
				NinePatch vScrollKnob) {
			this.background = background;
			this.hScroll = hScroll;
			this.hScrollKnob = hScrollKnob;
			this.vScroll = vScroll;
			this.vScrollKnob = vScrollKnob;
		}
	}

	private static final int DRAG_SLOP = 10;
	private final Actor widget;
	private float scrollY, downY, lastY;
	private boolean scrolling;

	/**
	 * The style is ignored here; libGDX's pane draws its background and scroll bars from it.
	 */
	public ScrollPane(Actor widget, ScrollPaneStyle style) {
		this.widget = widget;
		addActor(widget);
	}

	/** Scroll 0 shows the widget's top edge at the pane's top edge. */
	private void layout() {
		scrollY = Math.max(0, Math.min(scrollY, widget.height - height));
		widget.x = 0;
		widget.y = height - widget.height + scrollY;
	}

	public void act(float delta) {
		layout();
		super.act(delta);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		layout();
		super.draw(batch, parentAlpha);
	}

	public Actor hit(float x, float y) {
		if (x < 0 || x >= width || y < 0 || y >= height) return null;
		layout();
		Actor hit = super.hit(x, y);
		return hit != null ? hit : this;
	}

	public boolean touchDown(float x, float y, int pointer) {
		downY = lastY = y;
		scrolling = false;
		super.touchDown(x, y, pointer);
		return true;
	}

	public void touchDragged(float x, float y, int pointer) {
		// Only vertical drags scroll here; libGDX's pane also scrolls sideways when its widget is
		// wider.
		if (!scrolling && Math.abs(y - downY) > DRAG_SLOP) {
			scrolling = true;
			cancelFocus(pointer);
		}
		if (scrolling) {
			scrollY += y - lastY;
			layout();
		}
		lastY = y;
		super.touchDragged(x, y, pointer);
	}
}
