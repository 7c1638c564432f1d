// Stand-in for libGDX (engine, not rebuilt here): the sprite batch; drawing draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
}
