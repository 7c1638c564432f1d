// Stand-in for libGDX (engine, not rebuilt here): the Android backend's settings.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20;
}
