// Stand-in for libGDX (engine, not rebuilt here): GL ES 1.x constants.
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon {
}
