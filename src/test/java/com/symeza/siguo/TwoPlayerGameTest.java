package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.smartfoxserver.v2.SmartFoxServer;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.siguo.asset.Board;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sfs2x.client.SmartFox;

/** The 2-player game (对垒): this device against a peer, a further client of the in-process server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class TwoPlayerGameTest {
	/**
	 * JUnit makes a new instance, and so a new Driver, for each test.
	 */
	private final Driver driver = new Driver();
	private Peer peer;
	private int me, roomId;

	@After
	public void tearDown() {
		System.clearProperty(SmartFoxServer.MAX_USERS_PROPERTY);
		// The game's listeners go with the connection, so a new connection keeps them out of the
		// next test.
		SmartFoxClient.getInstance().newConnection(); // the game's listeners go with the connection
	}

	/** 对垒 as a guest, 创建房间, the peer joins: the player, the server user, sends ready and both get a seat. */
	private void enterGame() {
		driver.start();
		roomId = driver.createRoom(388);
		peer = new Peer("Li");
		peer.join(roomId);
		driver.waitMs(100);
		assertEquals("ready", peer.last().getUtfString("cmd"));
		me = peer.seatOf(SmartFoxClient.getInstance().getSmartFox());
		// The two users hold seats 0 and 1, so their seats add up to 1.
		assertEquals(1, me + peer.seatOf(peer.fox));
		assertTrue(driver.show().startsWith("screen: ChessBoardScreen\n"));
	}

	/** The peer's army for a seat as the ready button sends one: the flag in headquarters, a bomb at front column c. */
	private void peerLayout(int seat, int bombColumn) {
		int[][] army = new int[6][5];
		for (int[] row : army)
			Arrays.fill(row, -1);
		army[5][1] = 11; // the flag
		army[0][bombColumn] = 0;
		peer.sendLayout(seat, army);
		driver.waitMs(100);
	}

	/** Layouts: 开始布局, the player's ready, then the peer's armies: each a bomb, at the front right, then the front left. */
	private void layOut() {
		driver.tap(512, 311); // 开始布局
		driver.tap(230, 112); // 准 备
		// The player holds seats me and me + 2, so the peer lays out 1 - me and 3 - me.
		peerLayout(1 - me, 4);
		peerLayout(3 - me, 0);
	}

	/** The board cell of a seat's army at layout row r (0 the front) and column c. */
	private static int[] cell(int seat, int r, int c) {
		return Board.toBoardPosition(11 + r, 6 + c, seat);
	}

	private static int at(int[] cell) {
		return Board.grid[cell[0]][cell[1]];
	}

	/** Taps a seat's army at layout row r and column c where the player sees it: own army below, partner above. */
	private void tapArmy(int seat, int r, int c) {
		// This turns the board seat into the player's view; + 4 keeps it non-negative. For
		// example, seat 1 with me = 3 gives view seat 2.
		int[] v = Board.toBoardPosition(11 + r, 6 + c, (seat - me + 4) % 4);
		// Own arm, partner's arm above, right arm, left arm: each has its own origin and cell size
		// on the screen.
		if (v[0] > 10) driver.tap(392 + 60 * (v[1] - 6), 34 + 43 * (16 - v[0]));
		else if (v[0] < 6) driver.tap(392 + 60 * (v[1] - 6), 523 + 43 * (5 - v[0]));
		else if (v[1] > 10) driver.tap(690 + 56 * (v[1] - 11), 291 + 46 * (10 - v[0]));
		else driver.tap(50 + 56 * v[1], 291 + 46 * (10 - v[0]));
		driver.waitMs(100);
	}

	private void peerMoves(int[] from, int[] to) {
		peer.sendMove(from, to);
		// Allows time for the move to reach the game and for the game to show it.
		driver.waitMs(500);
	}

	/**
	 * A swap in one army and ready send both armies; the peer's two start the clock at seat 0 and close the room. Then
	 * moves each way (the player's opening step if seat 0 is his): the peer's bomb takes the player's piece at a corner
	 * of the centre and leaves its army with none; the player's piece takes the bomb that is all of the peer's other
	 * army, so the peer is beaten: 恭喜胜利, and 继续 restarts the game for both.
	 */
	@Test
	public void layoutsMovesEachWayAndTheWin() {
		enterGame();
		driver.tap(512, 311); // 开始布局
		int a = at(cell(me, 0, 3)), b = at(cell(me, 0, 4));
		tapArmy(me, 0, 3);
		tapArmy(me, 0, 4);
		assertEquals(Arrays.asList(b, a), Arrays.asList(at(cell(me, 0, 3)), at(cell(me, 0, 4))));
		driver.tap(230, 112); // 准 备
		// The player's ready sends one layout for each army the player holds, after the peer's
		// first message.
		assertEquals(Arrays.asList("scapChess", "scapChess"), Arrays.asList(peer.got.get(1).getUtfString("type"), peer.last().getUtfString("type")));
		assertEquals(Arrays.asList((long) me, me + 2L), Arrays.asList(peer.got.get(1).getLong("userType"), peer.last().getLong("userType")));
		peerLayout(1 - me, 4);
		peerLayout(3 - me, 0);
		assertEquals(0, driver.clock(me));
		// After all four layouts, the room variable "open" reads NO, so no one else can join.
		assertEquals("NO", SmartFoxClient.getInstance().getSmartFox().getLastJoinedRoom().getVariable("open").getStringValue());
		peer.fox.disconnect(); // the peer drops and returns under a new user id
		driver.waitMs(100);
		peer.logIn();
		peer.join(roomId);
		driver.waitMs(100);
		int turn = 0;
		// Only seat 0 opens the game, so the player moves first only if he holds seat 0.
		if (me == 0) {
			int piece = at(cell(0, 0, 2));
			tapArmy(0, 0, 2);
			driver.tap(512, 291); // the centre cell before it
			driver.waitMs(500);
			assertEquals("moveChess", peer.last().getUtfString("type"));
			assertEquals(piece, Board.grid[10][8]);
			assertEquals(++turn, driver.clock(me));
		}
		// The peer's bomb meets the player's piece and both cells end up empty.
		peerMoves(cell(turn, 0, 4), cell(turn + 1, 0, 0));
		assertEquals(Arrays.asList(-1, -1), Arrays.asList(at(cell(turn, 0, 4)), at(cell(turn + 1, 0, 0))));
		assertEquals(turn + 1, driver.clock(me));
		tapArmy(turn + 1, 0, 4);
		tapArmy(turn + 2, 0, 0);
		driver.waitMs(500);
		int[] from = cell(turn + 1, 0, 4);
		assertEquals(Arrays.asList("moveChess", String.valueOf(Board.convertRow(from[0])), String.valueOf(from[1])),
				Arrays.asList(peer.last().getUtfString("type"), peer.last().getUtfString("y1"), peer.last().getUtfString("x1")));
		String shown = driver.show();
		assertTrue(shown, shown.contains("\"恭喜胜利\"") && shown.contains("\"继续\"") && shown.contains("\"离开\""));
		driver.tap(424, 336); // 继续
		assertEquals("restart", peer.last().getUtfString("type"));
		assertTrue(driver.show().contains("\"开始布局\""));
	}

	/**
	 * When the peer drops the game shows it and waits; he returns and play goes on (a turn whose clock runs out passes);
	 * he drops again and stays away: his armies go, 恭喜胜利, and 返回大厅 leads to the 2-seat list.
	 */
	@Test
	public void droppedPeerIsAwaitedThenHisArmiesGo() {
		enterGame();
		layOut();
		peer.fox.disconnect();
		driver.waitMs(100);
		assertTrue(driver.show().contains("\"Li断线重连中,请稍等..\""));
		peer.logIn();
		peer.join(roomId);
		driver.waitMs(100);
		assertFalse(driver.show().contains("断线重连中"));
		// 31 seconds runs seat 0's clock out, so the turn passes to seat 1.
		driver.waitMs(31000);
		assertEquals(1, driver.clock(me)); // the peer was kept, and seat 0's clock ran out
		peer.fox.disconnect();
		// The peer is kept away long enough for the game to give up on him.
		driver.waitMs(10500);
		String shown = driver.show();
		assertTrue(shown, shown.contains("\"恭喜胜利\"") && shown.contains("\"返回大厅\""));
		// The peer's flag has left the board with his armies.
		assertEquals(-1, at(cell(1 - me, 5, 1)));
		driver.tap(512, 329); // 返回大厅
		assertTrue(driver.show().startsWith("screen: RoomListScreen2\n"));
	}

	/**
	 * The player's own connection drops: the game logs in again, rejoins its room and goes on with the board as it was;
	 * when it drops again and the full zone refuses the login, the game returns to the menu.
	 */
	@Test
	public void ownConnectionLostReconnectsThenFailsToTheMenu() {
		enterGame();
		layOut();
		int[][] board = Board.copyGrid(Board.grid);
		SmartFox app = SmartFoxClient.getInstance().getSmartFox();
		int user = app.getMySelf().getId();
		app.disconnect();
		driver.waitMs(200);
		// The reconnect logs in again, so the server gives a new user id.
		assertTrue(app.getMySelf().getId() != user);
		assertEquals(roomId, app.getLastJoinedRoom().getId());
		assertTrue(Arrays.deepEquals(board, Board.grid));
		assertTrue(driver.show().startsWith("screen: ChessBoardScreen\n"));
		if (me == 1) peerMoves(cell(0, 0, 4), cell(1, 0, 0)); // play goes on: the peer's move arrives
		else {
			tapArmy(0, 0, 2);
			driver.tap(512, 291);
			driver.waitMs(500);
			assertEquals("moveChess", peer.last().getUtfString("type"));
		}
		// Either way, one move has been made, so seat 1 holds the clock.
		assertEquals(1, driver.clock(me));
		// A zone of one user refuses the game's next login.
		System.setProperty(SmartFoxServer.MAX_USERS_PROPERTY, "1");
		app.disconnect();
		driver.waitMs(200);
		assertTrue(driver.show().startsWith("screen: LobbyScreen\n"));
	}
}
