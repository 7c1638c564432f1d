package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.app.GameApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import sfs2x.client.SmartFox;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class BannerTest {
	/** A game screen's show brings the banner up and asks for a full-screen ad (never ready); its hide takes the banner down. */
	@Test
	public void bannerFollowsTheGameScreen() {
		SmartFoxServer.reset();
		Driver driver = new Driver().start();
		assertTrue(driver.show().contains("view: AdsMogoLayout"));
		driver.tap(512, 388); // 对垒, as a guest
		driver.press("游客登录");
		driver.waitMs(300);
		driver.tap(839, 685); // 创建房间; a peer joins and the 2-player game starts
		SmartFox peer = new SmartFox();
		peer.connect("game-server.example", 9923);
		SmartFoxServer.flush();
		ISFSObject params = SFSObject.newInstance();
		params.putUtfString("nickName", "Li");
		peer.send(new LoginRequest("7.-1", "Li", "MilitaryChess4", params));
		SmartFoxServer.flush();
		peer.send(new JoinRoomRequest(GameApp.getSmartFox2().getLastJoinedRoom().getId()));
		driver.waitMs(300);
		assertTrue(driver.show().startsWith("screen: ChessBoardScreen"));

		driver.tap(512, 311); // 开始布局, then BACK and 确定: leave the game
		driver.back();
		driver.tap(387, 311);
		String list = driver.show();
		assertTrue(list, list.startsWith("screen: RoomListScreen2") && !list.contains("view: AdsMogoLayout"));
		driver.tap(340, 735); // the peer's room: the game starts again
		String game = driver.show();
		assertTrue(game, game.startsWith("screen: ChessBoardScreen") && game.contains("view: AdsMogoLayout"));
		assertTrue(ShadowLog.getLogsForTag("AdsMogo").stream().anyMatch(log -> log.msg.contains("has not inited")));

		driver.close(); // closing the app disconnects it from the server
		assertEquals(1, peer.getLastJoinedRoom().getUserCount());
	}
}
