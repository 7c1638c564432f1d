package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class StartTest {
	/** The app starts on the menu; the rules button opens the rules, BACK returns, BACK on the menu asks to quit. */
	@Test
	public void startOpensMenuRulesAndExitDialog() {
		Driver driver = new Driver().start();
		String menu = driver.show();
		assertTrue(menu, menu.startsWith("screen: LobbyScreen"));
		assertEquals(menu, 4, menu.split("\nImageButton ", -1).length - 1);
		driver.tap(512, 125); // the rules button: centred, bottom at 0.15 * 768
		assertTrue(driver.show().startsWith("screen: BoardScreen"));
		driver.back();
		assertTrue(driver.show().startsWith("screen: LobbyScreen"));
		driver.back();
		String dialog = driver.show();
		assertTrue(dialog, dialog.contains("您是否要退出游戏？") && dialog.contains("button: 退出"));
	}
}
