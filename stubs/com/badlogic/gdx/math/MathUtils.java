// Stand-in for libGDX (engine, not rebuilt here): math helpers.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static Random random = new Random();

	/** 0 to range, both included. */
	public static int random(int range) {
		return random.nextInt(range + 1);
	}

	/** start to end, both included. */
	public static int random(int start, int end) {
		return start + random.nextInt(end - start + 1);
	}

	public static int floor(float x) {
		return (int) Math.floor(x);
	}
}
