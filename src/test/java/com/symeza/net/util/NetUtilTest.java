/*
 * Round-trips a room name with Chinese text, a space and its own underscore through NetUtil's
 * room-name encoding.
 */
package com.symeza.net.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NetUtilTest {

	@Test
	public void roomNameSurvivesEncoding() {
		String encoded = NetUtil.encodeRoomName("嘿_房间 1");
		assertTrue(encoded, encoded.matches("\\d{5}_[A-Za-z0-9+/=]+"));
		assertEquals("嘿_房间 1", NetUtil.decodeRoomName(encoded));
	}
}
