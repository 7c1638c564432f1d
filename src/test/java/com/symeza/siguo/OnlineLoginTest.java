package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import com.smartfoxserver.v2.SmartFoxServer;
import com.symeza.auth.bean.User;
import com.symeza.auth.util.AuthUtil;
import com.symeza.auth.util.DeviceUtil;
import com.symeza.siguo.app.GameApp;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The menu's 对垒 (y 388) and 四国 (y 273) buttons: login, connect, server login, version check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class OnlineLoginTest {
	@After
	public void tearDown() {
		// This clears the version set by a test so that it does not carry into later tests in the
		// same JVM.
		System.clearProperty(SmartFoxServer.VERSION_PROPERTY);
	}

	/** 对垒 asks for login; the device login opens the 2-seat list; 四国 then asks no login and opens the 4-seat list. */
	@Test
	public void deviceLoginOpensTheRoomLists() {
		Driver driver = new Driver().start();
		driver.tap(512, 388);
		assertTrue(driver.show().contains("button: 游客登录"));
		driver.press("游客登录");
		driver.waitMs(300);
		assertTrue(driver.show().startsWith("screen: RoomListScreen2\n"));
		User user = AuthUtil.getUser(driver.activity);
		assertEquals(DeviceUtil.getDeviceId(driver.activity), user.getId());
		assertEquals(Build.MODEL, user.getName());
		// The server user name is the device id followed by ".-1", the same form Peer.logIn sends.
		assertEquals(user.getId() + ".-1", GameApp.getSmartFox().getMySelf().getName());
		assertTrue(GameApp.getSmartFox().getRoomManager().containsGroup("default"));
		driver.back();
		driver.tap(512, 273);
		driver.waitMs(300);
		assertTrue(driver.show().startsWith("screen: RoomListScreen\n"));
	}

	/** QQ sign-in is refused: the login-failure dialog, closed by its button; a server of another version: the version error on the menu. */
	@Test
	public void refusedSignInAndAnotherServerVersionShowTheGamesDialogs() {
		// Set before start, so the in-process server reports version 2 when the game connects.
		System.setProperty(SmartFoxServer.VERSION_PROPERTY, "2");
		Driver driver = new Driver().start();
		driver.tap(512, 388);
		driver.press("QQ登录");
		driver.waitMs(300);
		assertTrue(driver.show().contains("Label \"登录失败\""));
		// This is the dialog's close button.
		driver.tap(512, 329);
		assertFalse(driver.show().contains("MessageDialog"));
		driver.online(273);
		String shown = driver.show();
		assertTrue(shown, shown.startsWith("screen: LobbyScreen\n") && shown.contains("Label \"版本错误\""));
	}
}
