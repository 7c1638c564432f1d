// Stand-in for libGDX (engine, not rebuilt here): GL ES 2.0 constants.
package com.badlogic.gdx.graphics;

public interface GL20 extends GLCommon {
}
