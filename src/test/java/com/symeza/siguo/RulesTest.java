package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symeza.siguo.asset.Assets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class RulesTest {
	/** 规则 opens the rules picture: it zooms in and out and pans while zoomed; sound off lasts past a restart and silences the game. */
	@Test
	public void rulesZoomPanAndSoundSetting() {
		Driver driver = new Driver().start();
		driver.tap(512, 158); // 规则, with the select sound
		assertEquals(1, Assets.selectSound.plays);
		driver.tap(858, 42); // zoom in, twice
		driver.tap(858, 42);
		// Zoomed twice, the camera shows a 512 x 384 quarter of the 1024 x 768 picture.
		assertTrue(driver.show().contains("camera (256.0, 192.0, 512.0 x 384.0)"));
		driver.drag(512, 384, 700, 200); // the picture follows the finger, at half speed when doubled
		// A drag of (+188, -184) moves the camera half as far the other way: 256 - 94 = 162 and
		// 192 + 92 = 284.
		assertTrue(driver.show().contains("camera (162.0, 284.0, 512.0 x 384.0)"));
		driver.tap(972, 42); // zoom out, twice
		driver.tap(972, 42);
		driver.drag(512, 384, 700, 200);
		// Fully zoomed out, a drag pans nothing and no camera line is shown.
		assertFalse(driver.show().contains("camera"));

		driver.tap(260, 45); // sound off
		driver.tap(100, 45); // 返回
		assertTrue(driver.show().startsWith("screen: LobbyScreen"));
		// The app is restarted so that the sound setting has to come back from storage.
		driver.close();
		driver.start();
		driver.tap(512, 158);
		// No plays: sound off outlived the restart.
		assertEquals(0, Assets.selectSound.plays);
		driver.tap(260, 45); // sound on
		driver.tap(100, 45);
		driver.tap(512, 158);
		assertEquals(1, Assets.selectSound.plays);
	}
}
