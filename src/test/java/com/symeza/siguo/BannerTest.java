package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class BannerTest {
	/** A game screen's show brings the banner up and asks for a full-screen ad (never ready); its hide takes the banner down. */
	@Test
	public void bannerFollowsTheGameScreen() {
		Driver driver = new Driver().start();
		// The banner already shows on the menu, before any game starts.
		assertTrue(driver.show().contains("view: AdsMogoLayout"));
		int room = driver.createRoom(388); // 对垒 as a guest, 创建房间; a peer joins and the 2-player game starts
		Peer peer = new Peer("Li");
		peer.join(room);
		// Gives the peer's join and the game start time to reach the app.
		driver.waitMs(300);
		assertTrue(driver.show().startsWith("screen: ChessBoardScreen"));

		driver.tap(512, 311); // 开始布局, then BACK and 确定: leave the game
		driver.back();
		driver.tap(387, 311);
		String list = driver.show();
		// Leaving the game takes the banner down on the room list.
		assertTrue(list, list.startsWith("screen: RoomListScreen2") && !list.contains("view: AdsMogoLayout"));
		driver.tap(340, 735); // the peer's room: the game starts again
		String game = driver.show();
		assertTrue(game, game.startsWith("screen: ChessBoardScreen") && game.contains("view: AdsMogoLayout"));
		assertTrue(ShadowLog.getLogsForTag("AdsMogo").stream().anyMatch(log -> log.msg.contains("has not inited")));

		driver.close(); // closing the app disconnects it from the server
		// Only the peer is left in the room once the app has closed.
		assertEquals(1, peer.fox.getLastJoinedRoom().getUserCount());
	}
}
