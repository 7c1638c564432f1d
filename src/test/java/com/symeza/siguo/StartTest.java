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
	/**
	 * The app starts on the menu; the rules button opens the rules, BACK returns, BACK on the menu asks to quit: 取消 goes
	 * on, and in the offline game 退出 ends the app.
	 */
	@Test
	public void startOpensMenuRulesAndExitDialog() {
		Driver driver = new Driver().start();
		String menu = driver.show();
		assertTrue(menu, menu.startsWith("screen: LobbyScreen"));
		// Counts lines that begin with "ImageButton " after the first; the -1 limit keeps a
		// trailing empty part.
		assertEquals(menu, 4, menu.split("\nImageButton ", -1).length - 1);
		driver.tap(512, 125); // the rules button: centred, bottom at 0.15 * 768
		assertTrue(driver.show().startsWith("screen: BoardScreen"));
		driver.back();
		assertTrue(driver.show().startsWith("screen: LobbyScreen"));
		driver.back();
		String dialog = driver.show();
		assertTrue(dialog, dialog.contains("您是否要退出游戏？") && dialog.contains("button: 退出"));
		driver.press("取消");
		assertTrue(driver.show().startsWith("screen: LobbyScreen"));
		driver.tap(512, 503); // 人机: the offline game leaves BACK to Android too
		assertTrue(driver.show().startsWith("screen: LayoutScreen"));
		driver.back();
		driver.press("退出");
		// 退出 finishes the activity, which is how the app ends.
		assertTrue(driver.activity.isFinishing());
	}
}
