// Stand-in for libGDX (engine, not rebuilt here): tells taps from pans: a touch released within 20 pixels of where it went down is a tap.
package com.badlogic.gdx.input;

import android.os.SystemClock;
import com.badlogic.gdx.InputProcessor;

public class GestureDetector implements InputProcessor {
	public interface GestureListener {
		boolean touchDown(int x, int y, int pointer);

		boolean tap(int x, int y, int count);
	}

	private static final int TAP_SQUARE = 20;
	private static final long TAP_COUNT_INTERVAL = 400;
	private final GestureListener listener;
	private boolean inTapSquare;
	private int downX, downY, tapCount, lastTapX, lastTapY;
	private long lastTapTime;

	public GestureDetector(GestureListener listener) {
		this.listener = listener;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		// Only the first pointer counts here; libGDX also uses a second one for pinch and zoom.
		if (pointer > 0) return false;
		downX = x;
		downY = y;
		inTapSquare = true;
		return listener.touchDown(x, y, pointer);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		if (pointer > 0) return false;
		if (inTapSquare && (Math.abs(x - downX) > TAP_SQUARE || Math.abs(y - downY) > TAP_SQUARE)) {
			inTapSquare = false;
		}
		// libGDX reports drags as pans to the listener; this stub never does.
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if (pointer > 0 || !inTapSquare) return false;
		inTapSquare = false;
		long now = SystemClock.uptimeMillis();
		boolean again = now - lastTapTime <= TAP_COUNT_INTERVAL && Math.abs(x - lastTapX) <= TAP_SQUARE
				&& Math.abs(y - lastTapY) <= TAP_SQUARE;
		tapCount = again ? tapCount + 1 : 1;
		lastTapTime = now;
		lastTapX = x;
		lastTapY = y;
		return listener.tap(x, y, tapCount);
	}
}
