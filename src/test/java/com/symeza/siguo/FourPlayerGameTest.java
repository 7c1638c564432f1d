package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.BoardLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class FourPlayerGameTest {

	private final Driver driver = new Driver();
	private final List<Peer> peers = new ArrayList<Peer>();
	private int mySeat;

	/** The menu's 四国 as a guest, a new room, three peers join: all four get their seats and enter. */
	private void enterGame() {
		driver.start();
		int room = driver.createRoom(273);
		for (String name : new String[] {"Li", "Wang", "Zhao"}) {
			Peer p = new Peer(name);
			p.join(room);
			peers.add(p);
		}
		driver.waitMs(100);
		// mySeat is read as a peer sees it, before any layout is sent.
		mySeat = peers.get(0).seatOf(SmartFoxClient.getInstance().getSmartFox());
		for (Peer p : peers) {
			// Every peer's last message must be the ready command that carries the seats.
			assertEquals("ready", p.last().getUtfString("cmd"));
			p.seat = p.seatOf(p.fox);
		}
		assertTrue(driver.show().startsWith("screen: GameScreen"));
	}

	/** The front row, left to right, of the army a layout message carries. */
	private static List<Long> frontRow(ISFSObject scap, int seat) {
		// The three arrays run in parallel: index i holds one piece's x, y and level.
		List<Long> xs = new ArrayList<Long>(scap.getLongArray("scapXArray")), ys = new ArrayList<Long>(scap.getLongArray("scapYArray"));
		List<Long> levels = new ArrayList<Long>(scap.getLongArray("scapLevelArray")), row = new ArrayList<Long>();
		// Columns 6 to 10 of row 11 make up the front row, turned into board cells for this seat.
		for (int c = 6; c <= 10; c++)
			for (int i = 0; i < xs.size(); i++) {
				int[] cell = Board.toBoardPosition(11, c, seat);
				// Messages carry x as the board column and y in converted form, hence convertRow
				// on the way back.
				if (xs.get(i) == cell[1] && Board.convertRow(ys.get(i).intValue()) == cell[0]) row.add(levels.get(i));
			}
		return row;
	}

	/**
	 * Layouts (a preset, a swap, ready, the peers' armies) start the clock at seat 0 on one board; a round of moves,
	 * the player's by taps, the peers' by messages, passes the turn 0, 1, 2, 3 and back to 0.
	 */
	@Test
	public void fourPlayersLayOutAndPlayARound() {
		enterGame();
		driver.tap("开始布局");
		driver.tap("布局1"); // front row 团长 工兵 师长 工兵 营长
		// (390, 250) and (450, 250) are the first two front-row cells; tapping one and then the
		// other swaps them.
		driver.tap(390, 250);
		driver.tap(450, 250); // swaps the first two
		driver.tap("准 备");
		ISFSObject scap = peers.get(0).last();
		assertEquals("scapChess", scap.getUtfString("type"));
		assertEquals(mySeat, scap.getLong("userType").intValue());
		// After the swap, 工兵 (level 10) leads and 团长 (level 6) follows.
		assertEquals(Arrays.asList(10L, 6L, 4L, 10L, 7L), frontRow(scap, mySeat));
		for (Peer p : peers) {
			p.sendLayout(p.seat, BoardLayout.firstLayout);
			driver.waitMs(100);
		}
		assertEquals(0, driver.clock(mySeat));
		// The room variable open reads NO once play has begun.
		assertEquals("NO", SmartFoxClient.getInstance().getSmartFox().getLastJoinedRoom().getVariable("open").getStringValue());
		driver.tap(858, 62); // zoom in, twice; a tap between the cells, then a drag moves the view from where it stands
		driver.tap(858, 62);
		driver.tap(250, 150);
		driver.drag(512, 384, 560, 384);
		// The camera's lower-left corner after the zoom and the drag, at half the stage in each
		// dimension.
		assertTrue(driver.show().contains("camera (232.0, 192.0, 512.0 x 384.0)"));
		// Zooms back out twice so that later taps land on unzoomed stage coordinates.
		driver.tap(972, 62);
		driver.tap(972, 62);
		for (int seat = 0; seat < 4; seat++) {
			if (seat == mySeat) {
				driver.tap(390, 250);
				// The player's front-left piece is selected, then moved one cell up, since y grows
				// upward.
				driver.tap(390, 290);
			} else for (Peer p : peers) // its front-left piece a step forward
				if (p.seat == seat) p.sendMove(Board.toBoardPosition(11, 6, seat), Board.toBoardPosition(10, 6, seat));
			driver.waitMs(500);
			// After each move the clock passes to the next seat, wrapping from 3 to 0.
			assertEquals((seat + 1) % 4, driver.clock(mySeat));
		}
		String board = driver.show();
		// every front-left piece stands on its corner of the centre, the player's own at the bottom left
		for (String cell : new String[] {"(367.0, 276.0,", "(607.0, 276.0,", "(607.0, 460.0,", "(367.0, 460.0,"})
			assertTrue(cell, board.contains(cell));
		assertTrue(board, board.contains("Label \"工兵\" (372.5, 281.5,"));
		assertTrue("an arrow marks the last step", board.contains(" x 25.0)"));
		int[] from = Board.toBoardPosition(11, 6, mySeat);
		// Each peer must have received the player's move, with its source cell in message form.
		for (Peer p : peers)
			assertTrue(p.got.stream().anyMatch(m -> "moveChess".equals(m.getUtfString("type"))
					&& m.getUtfString("x1").equals(String.valueOf(from[1])) && m.getUtfString("y1").equals(String.valueOf(Board.convertRow(from[0])))));
		driver.back(); // the leave dialog's 确定 over the player's piece on the corner of the centre
		driver.tap(390, 290);
		assertTrue(driver.show().startsWith("screen: RoomListScreen\n"));
	}

	/**
	 * The player's last piece that counts takes the flag of the army on his right: that army goes and his piece stands
	 * on the flag's cell, as the other boards have it.
	 */
	@Test
	public void theLastPieceTakesAFlagAndStays() {
		enterGame();
		driver.tap("开始布局");
		driver.tap("准 备");
		int foe = (mySeat + 1) % 4;
		// false sorts before true, so the foe comes first and the grid edits happen before the
		// other armies arrive.
		peers.sort((a, b) -> Boolean.compare(a.seat != foe, b.seat != foe)); // the foe's army first
		for (Peer p : peers) {
			p.sendLayout(p.seat, BoardLayout.firstLayout);
			driver.waitMs(100);
			if (p.seat != foe) continue;
			for (int r = 0; r < 6; r++) // the player keeps his flag and mines, and a 师长 in front of the foe's flag
				for (int c = 0; c < 5; c++) {
					int[] cell = Board.toBoardPosition(11 + r, 6 + c, mySeat);
					// Grid values are seat * 12 + piece, so % 12 gives the piece; every piece but
					// 1 and 11 becomes -1, an empty cell.
					if (Board.grid[cell[0]][cell[1]] % 12 != 1 && Board.grid[cell[0]][cell[1]] % 12 != 11) Board.grid[cell[0]][cell[1]] = -1;
				}
			int[] front = Board.toBoardPosition(15, 9, foe);
			// Piece 4 in the player's colour: for seat 2 the value is 28.
			Board.grid[front[0]][front[1]] = mySeat * 12 + 4;
		}
		// The seats before the player move first, so that the turn reaches him.
		for (int seat = 0; seat < mySeat; seat++)
			for (Peer p : peers)
				if (p.seat == seat) {
					p.sendMove(Board.toBoardPosition(11, 6, seat), Board.toBoardPosition(10, 6, seat));
					driver.waitMs(500);
				}
		driver.tap(914, 429); // on the right arm: the 师长, then the flag
		driver.tap(970, 429);
		int[] flag = Board.toBoardPosition(16, 9, foe);
		assertEquals(mySeat * 12 + 4, Board.grid[flag[0]][flag[1]]);
	}

	/** After layouts a peer drops and returns under a new user id; his 继续 (restart) builds the game anew for the player. */
	@Test
	public void restartAfterAPeerReturns() {
		enterGame();
		driver.tap("开始布局");
		driver.tap("准 备");
		for (Peer p : peers) {
			p.sendLayout(p.seat, BoardLayout.firstLayout);
			driver.waitMs(100);
		}
		Peer p = peers.get(0);
		// The peer drops without notice; logging in again gives him a new user id.
		p.fox.disconnect();
		driver.waitMs(100);
		p.logIn();
		p.join(SmartFoxClient.getInstance().getSmartFox().getLastJoinedRoom().getId());
		driver.waitMs(100);
		p.send("restart", SFSObject.newInstance());
		driver.waitMs(200);
		// The layout button showing again means the game was rebuilt.
		assertTrue(driver.show().contains("\"开始布局\""));
	}
}
