package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.BoardLayout;
import com.symeza.siguo.board.GroupStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class OfflineGameTest {
	/** Each seat's clock, where LayoutScreen.createIndicators puts it. */
	private static final String[] CLOCKS = {"Group (487.0, 304.0", "Group (567.0, 359.0", "Group (487.0, 414.0",
			"Group (407.0, 359.0"};

	/** 人机 opens the offline board on its hint; 开始布局 closes it and 布局0 lays out the player's army. */
	private static Driver arrange() {
		Driver driver = new Driver().start();
		driver.tap(512, 503);
		String board = driver.show();
		assertTrue(board, board.startsWith("screen: LayoutScreen") && board.contains("开始布局"));
		assertEquals(25, count(board, "ItemSlot .*"));
		// 75 face-down pieces are the three computer armies of 25 each.
		assertEquals(75, count(board, "Image .* 51.0 x 31.0\\)")); // the three computer armies, face down
		driver.tap(512, 311);
		assertFalse(driver.show().contains("开始布局"));
		driver.tap(100, 205);
		for (int r = 0; r < 6; r++)
			for (int c = 0; c < 5; c++)
				assertEquals(BoardLayout.firstLayout[r][c], Board.grid[11 + r][6 + c]);
		return driver;
	}

	/** Cell (row, column) of the player's arm or the centre, as LayoutScreen.cellPosition places it. */
	private static void tapCell(Driver driver, int row, int column) {
		// Player's arm rows count up from the bottom edge and centre rows from row 10. Cell (11,
		// 6) is tapped at (392, 249); cell (10, 8) is tapped at (512, 291).
		driver.tap(367 + (column - 6) * 60 + 25, row > 10 ? 19 + (16 - row) * 43 + 15 : 276 + (10 - row) * 46 + 15);
	}

	private static long count(String shown, String line) {
		return Arrays.stream(shown.split("\n")).filter(l -> l.matches(line)).count();
	}

	/** Lets the computer sides play; returns whose clock showed in turn until the player's or the most turns, with the board each had. */
	private static List<Integer> replies(Driver driver, List<int[][]> boards, int most) {
		List<Integer> turns = new ArrayList<Integer>();
		// A two-minute cap stops the loop if no clock ever returns to the player.
		long end = System.currentTimeMillis() + 120000;
		// The seat starts at -1 so that the first clock seen counts as a turn. The loop stops once
		// seat 0's clock shows.
		for (int seat = -1; seat != 0 && turns.size() < most && System.currentTimeMillis() < end;) {
			driver.waitMs(100);
			int shown = clock(driver.show());
			// The same clock still showing means the turn has not passed yet.
			if (shown == seat) continue;
			// This is a copy, since Board.grid keeps changing as play goes on.
			boards.add(Board.copyGrid(Board.grid));
			turns.add(seat = shown);
		}
		return turns;
	}

	private static int clock(String shown) {
		for (int seat = 0; seat < 4; seat++)
			if (shown.contains(CLOCKS[seat])) return seat;
		// -1 means no seat's clock is on the screen.
		return -1;
	}

	@Test
	public void playerMovesAndTheThreeComputerSidesReply() {
		Driver driver = arrange();
		tapCell(driver, 11, 6); // 团长 and 营长 of the front row change places
		tapCell(driver, 11, 10);
		assertEquals(7, Board.grid[11][6]);
		assertEquals(6, Board.grid[11][10]);
		driver.tap(170, 40); // 准 备
		assertEquals(0, clock(driver.show()));
		tapCell(driver, 11, 8); // the 师长 cannot turn off the rail to (10,6)
		tapCell(driver, 10, 6);
		assertEquals(4, Board.grid[11][8]);
		tapCell(driver, 10, 8);
		assertEquals(4, Board.grid[10][8]);
		assertEquals(-1, Board.grid[11][8]);
		List<int[][]> boards = new ArrayList<int[][]>();
		assertEquals(Arrays.asList(1, 2, 3, 0), replies(driver, boards, 4));
		for (int seat = 1; seat < 4; seat++)
			assertFalse(Arrays.deepEquals(boards.get(seat - 1), boards.get(seat)));
		driver.tap(80, 718); // 返回
		assertTrue(driver.show().startsWith("screen: LobbyScreen"));
	}

	/** Zoomed in twice, a tap that drags nothing leaves the view where it stands for the next drag. */
	@Test
	public void aZoomedTapKeepsTheViewForTheNextDrag() {
		Driver driver = arrange();
		driver.tap(858, 42);
		driver.tap(858, 42);
		driver.tap(700, 600);
		driver.drag(512, 384, 560, 384);
		assertTrue(driver.show().contains("camera (232.0, 192.0, 512.0 x 384.0)"));
	}

	@Test
	public void beatingTheLastOpponentWinsAndContinueStartsANewGame() {
		Driver driver = arrange();
		driver.tap(170, 40);
		// Seat 3 is out; seat 1 keeps its flag and one 排长, in front of the player's 师长.
		GroupStatus.defeated[3] = true;
		Board.removePlayer(3);
		Board.removePlayer(1);
		// Piece values are 12 a seat plus the piece: 12 + 11 is seat 1's flag, and 12 + 9 is its
		// 排长.
		Board.grid[7][16] = 12 + 11;
		Board.grid[10][8] = 12 + 9;
		tapCell(driver, 11, 8);
		tapCell(driver, 10, 8);
		for (int[] row : Board.grid)
			for (int cell : row)
				assertTrue(cell == -1 || cell / 12 % 2 == 0);
		String shown = driver.show();
		assertTrue(shown, shown.contains("恭喜胜利"));
		driver.tap(424, 336); // 继续
		shown = driver.show();
		assertTrue(shown, shown.startsWith("screen: LayoutScreen") && shown.contains("开始布局"));
	}

	@Test
	public void aComputerSideWithNoMovePassesItsTurn() {
		Driver driver = arrange();
		driver.tap(170, 40);
		for (int seat = 1; seat < 4; seat++)
			Board.removePlayer(seat);
		// Seat 1's 旅长 is hemmed in by its own mines and its partner's pieces.
		int[][] pieces = {{7, 16, 23}, {6, 16, 13}, {8, 16, 13}, {7, 15, 13}, {10, 16, 17}, {10, 15, 38}, {9, 16, 45},
				{7, 0, 47}, {0, 7, 35}, {2, 8, 28}};
		for (int[] p : pieces)
			Board.grid[p[0]][p[1]] = p[2];
		tapCell(driver, 11, 8);
		tapCell(driver, 10, 8);
		List<Integer> turns = replies(driver, new ArrayList<int[][]>(), 8);
		// The turns end back at seat 0 only if seat 1 passed rather than waiting forever.
		assertEquals(turns.toString(), 0, (int) turns.get(turns.size() - 1));
		assertEquals(17, Board.grid[10][16]);
	}

	@Test
	public void withThePlayerOutTheComputerSidesPlayOn() {
		Driver driver = arrange();
		driver.tap(170, 40);
		// The player keeps only his flag and a 师长, which dies on seat 1's 司令.
		Board.removePlayer(0);
		Board.grid[16][7] = 11;
		Board.grid[11][8] = 4;
		Board.grid[10][8] = 12;
		tapCell(driver, 11, 8);
		tapCell(driver, 10, 8);
		assertTrue(GroupStatus.defeated[0]);
		// With seat 0 out, the clock goes round seats 1 to 3 and skips the player.
		assertEquals(Arrays.asList(1, 2, 3, 1, 2), replies(driver, new ArrayList<int[][]>(), 5));
	}
}
