// Stand-in for libGDX (engine, not rebuilt here): the GL calls the code makes; drawing draws nothing.
package com.badlogic.gdx.graphics;

public interface GLCommon {
	int GL_COLOR_BUFFER_BIT = 16384;

	void glClear(int mask);
}
