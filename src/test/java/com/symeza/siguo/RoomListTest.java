package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import com.smartfoxserver.v2.SmartFoxServer;
import com.symeza.net.util.NetUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sfs2x.client.SmartFox;
import sfs2x.client.entities.Room;
import sfs2x.client.requests.CreateRoomRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.RoomSettings;
import sfs2x.client.requests.SubscribeRoomGroupRequest;

/** The room lists; peers are further clients of the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class RoomListTest {
	/** Logs in on the device through the menu button at height y (对垒 388, 四国 273). */
	private static Driver online(float y) {
		Driver driver = new Driver().start();
		driver.tap(512, y);
		driver.press("游客登录");
		driver.waitMs(300);
		return driver;
	}

	/** A peer logged in and watching the room group. */
	private static SmartFox peer(String name) {
		SmartFox peer = new SmartFox();
		peer.connect("game-server.example", 9923);
		SmartFoxServer.flush();
		peer.send(new LoginRequest(name + ".-1", name, "MilitaryChess4", null));
		peer.send(new SubscribeRoomGroupRequest("default"));
		SmartFoxServer.flush();
		return peer;
	}

	/** A request for a game room named after the user, with the given seats, joined at once. */
	private static CreateRoomRequest createRoom(String user, int seats) {
		RoomSettings settings = new RoomSettings(NetUtil.encodeRoomName(user));
		settings.setGame(true);
		settings.setMaxUsers(seats);
		return new CreateRoomRequest(settings, true, null);
	}

	/**
	 * 创建房间 makes and joins a 4-seat room named after the user, listed above a peer's; the peer sees it and joins
	 * (its own room goes); 注销 logs out and the next visit asks for login.
	 */
	@Test
	public void createdRoomIsJoinedByAPeerAndListed() {
		Driver driver = online(273);
		SmartFox peer = peer("Li");
		peer.send(createRoom("Li", 4));
		driver.waitMs(100);
		driver.tap(839, 685);
		driver.waitMs(100);
		String mine = "\"" + Build.MODEL + "(1/4)\"", list = driver.show();
		assertTrue(list, list.contains(mine) && list.indexOf(mine) < list.indexOf("\"Li(1/4)\""));
		Room room = peer.getRoomList().get(1);
		assertEquals(Build.MODEL, NetUtil.decodeRoomName(room.getName()));
		assertEquals(4, room.getMaxUsers());
		peer.send(new JoinRoomRequest(room.getId()));
		driver.waitMs(100);
		list = driver.show();
		assertTrue(list, list.contains("\"" + Build.MODEL + "(2/4)\"") && !list.contains("Li("));
		driver.tap(924, 221); // 注销, then 确定
		driver.tap(399, 299);
		assertTrue(driver.show().startsWith("screen: LobbyScreen\n"));
		driver.tap(512, 388);
		assertTrue(driver.show().contains("button: 游客登录"));
	}

	/** A peer fills the room the user taps: the server refuses the join and the list shows its error dialog. */
	@Test
	public void joiningARoomThatFilledShowsTheJoinError() {
		Driver driver = online(388);
		SmartFox host = peer("Li");
		host.send(createRoom("Li", 2));
		driver.waitMs(100);
		assertTrue(driver.show().contains("\"Li(1/2)\""));
		peer("Wang").send(new JoinRoomRequest(host.getLastJoinedRoom().getId()));
		driver.tap(340, 735, 0); // the room's row, before the list learns it is full
		assertTrue(driver.show().contains("Label \"加入房间错误!\""));
	}
}
