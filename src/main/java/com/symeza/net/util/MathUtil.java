package com.symeza.net.util;

import java.util.Random;

public class MathUtil {

	private static final Random random = new Random();

	/**
	 * A random number from start to end, both included.
	 */
	public static int random(int start, int end) {
		// Needs end >= start; nextInt throws when end - start + 1 is not positive, e.g. random(3,
		// 2).
		return start + random.nextInt(end - start + 1);
	}
}
