// Stand-in for libGDX (engine, not rebuilt here): the display size and frame time, kept by the Android backend.
package com.badlogic.gdx;

public class Graphics {
	public int width, height;
	public float deltaTime;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getDeltaTime() {
		return deltaTime;
	}
}
