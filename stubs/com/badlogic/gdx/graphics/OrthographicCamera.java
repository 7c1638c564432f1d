// Stand-in for libGDX (engine, not rebuilt here): a 2D camera: the world rectangle centred on position, viewport wide and high.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public float viewportWidth, viewportHeight;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Screen pixels (y down from the top of a screen of the given size) to world coordinates, into out. */
	public void unproject(float x, float y, int screenWidth, int screenHeight, Vector3 out) {
		out.x = position.x + (x / screenWidth - 0.5f) * viewportWidth;
		out.y = position.y + (0.5f - y / screenHeight) * viewportHeight;
	}
}
