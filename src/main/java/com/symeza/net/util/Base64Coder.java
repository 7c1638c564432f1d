package com.symeza.net.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 of a string's UTF-8 bytes, so room names in any language survive the round trip.
 */
public class Base64Coder {

	public static String encodeString(String s) {
		return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
	}

	public static String decodeString(String s) {
		// Throws IllegalArgumentException when s is not valid Base64, and fails on null.
		return new String(Base64.getDecoder().decode(s), StandardCharsets.UTF_8);
	}
}
