// Stand-in for libGDX (engine, not rebuilt here): how an image fills its bounds.
package com.badlogic.gdx.utils;

/**
 * Only stretch here; libGDX also has fit, fill, none and others.
 */
public enum Scaling {
	stretch
}
