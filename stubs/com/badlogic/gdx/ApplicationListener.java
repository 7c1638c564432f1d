// Stand-in for libGDX (engine, not rebuilt here): the application's lifecycle callbacks.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void dispose();
}
