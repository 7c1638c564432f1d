package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import com.smartfoxserver.v2.SmartFoxServer;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.net.util.NetUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sfs2x.client.entities.Room;
import sfs2x.client.requests.CreateRoomRequest;
import sfs2x.client.requests.RoomSettings;
import sfs2x.client.requests.SubscribeRoomGroupRequest;

/** The room lists; peers are further clients of the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class RoomListTest {
	/** A peer logged in and watching the room group. */
	private static Peer peer(String name) {
		Peer peer = new Peer(name);
		// Subscribing lets the peer get the group's room updates, including rooms it did not make.
		peer.fox.send(new SubscribeRoomGroupRequest("default"));
		SmartFoxServer.flush();
		return peer;
	}

	/** A request for a game room named after the user, with the given seats, joined at once. */
	private static CreateRoomRequest createRoom(String user, int seats) {
		RoomSettings settings = new RoomSettings(NetUtil.encodeRoomName(user));
		settings.setGame(true);
		settings.setMaxUsers(seats);
		// true joins the creator to the room as soon as it is made.
		return new CreateRoomRequest(settings, true, null);
	}

	/**
	 * 创建房间 makes and joins a 4-seat room named after the user, listed above a peer's; the peer sees it and joins
	 * (its own room goes); 注销 logs out and the next visit asks for login.
	 */
	@Test
	public void createdRoomIsJoinedByAPeerAndListed() {
		Driver driver = new Driver().start().online(273);
		Peer peer = peer("Li");
		peer.fox.send(createRoom("Li", 4));
		driver.waitMs(100);
		driver.tap(839, 685);
		driver.waitMs(100);
		String mine = "\"" + Build.MODEL + "(1/4)\"", list = driver.show();
		// The user's room must be listed above the peer's.
		assertTrue(list, list.contains(mine) && list.indexOf(mine) < list.indexOf("\"Li(1/4)\""));
		// In the peer's list, the user's room comes second, after the peer's own.
		Room room = peer.fox.getRoomList().get(1);
		assertEquals(Build.MODEL, NetUtil.decodeRoomName(room.getName()));
		assertEquals(4, room.getMaxUsers());
		peer.join(room.getId());
		driver.waitMs(100);
		list = driver.show();
		// Li's own room must be gone once Li joined the user's room.
		assertTrue(list, list.contains("\"" + Build.MODEL + "(2/4)\"") && !list.contains("Li("));
		driver.tap(924, 221); // 注销, then 确定
		driver.tap(399, 299);
		assertTrue(driver.show().startsWith("screen: LobbyScreen\n"));
		driver.tap(512, 388);
		assertTrue(driver.show().contains("button: 游客登录"));
	}

	/**
	 * Each list (2 and 4 seats) makes room for a peer's room that is not a game and has a user, and shows that the
	 * user's own connection was lost.
	 */
	@Test
	public void listsCountEveryRowAndShowALostConnection() {
		// The loop runs once for the 2-seat list and once for the 4-seat list.
		for (int seats = 2; seats <= 4; seats += 2) {
			Driver driver = new Driver().start().online(seats == 2 ? 388 : 273);
			// setGame is left out, so this room is not a game room, yet it must still get a row.
			RoomSettings settings = new RoomSettings(NetUtil.encodeRoomName("Li"));
			settings.setMaxUsers(seats);
			peer("Li").fox.send(new CreateRoomRequest(settings, true, null));
			driver.waitMs(100);
			String list = driver.show();
			assertTrue(list, list.contains("Group (20.0, 675.0, 0.0 x 95.0)") && list.contains("\"Li(1/" + seats + ")\""));
			// This drops the app's own connection, not the peer's.
			SmartFoxClient.getInstance().getSmartFox().disconnect();
			driver.waitMs(100);
			assertTrue(driver.show().contains("Label \"断开连接！\""));
		}
	}

	/** A peer fills the room the user taps: the server refuses the join and the list shows its error dialog. */
	@Test
	public void joiningARoomThatFilledShowsTheJoinError() {
		Driver driver = new Driver().start().online(388);
		Peer host = peer("Li");
		host.fox.send(createRoom("Li", 2));
		driver.waitMs(100);
		assertTrue(driver.show().contains("\"Li(1/2)\""));
		// A second peer fills the 2-seat room before the user taps it.
		peer("Wang").join(host.fox.getLastJoinedRoom().getId());
		driver.tap(340, 735, 0); // the room's row, before the list learns it is full
		assertTrue(driver.show().contains("Label \"加入房间错误!\""));
	}
}
