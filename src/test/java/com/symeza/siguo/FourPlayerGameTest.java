package com.symeza.siguo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.BoardLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.ObjectMessageRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land-mdpi")
public class FourPlayerGameTest {

	/** A further client in this process: logs in, joins the room, keeps the messages it gets. */
	private static final class Peer {
		final SmartFox fox = new SmartFox();
		final List<ISFSObject> got = new ArrayList<ISFSObject>();
		int seat;

		Peer(String name, int roomId) {
			fox.addEventListener("objectMessage", (BaseEvent e) -> got.add((ISFSObject) e.getArguments().get("message")));
			fox.connect("game-server.example", 9923);
			SmartFoxServer.flush();
			ISFSObject params = SFSObject.newInstance();
			params.putUtfString("nickName", name);
			fox.send(new LoginRequest(name + ".-1", name, "MilitaryChess4", params));
			fox.send(new JoinRoomRequest(roomId));
			SmartFoxServer.flush();
		}

		ISFSObject last() {
			return got.get(got.size() - 1);
		}

		void send(String type, ISFSObject data) {
			data.putUtfString("_MessageType", "Action");
			data.putUtfString("type", type);
			fox.send(new ObjectMessageRequest(data));
		}

		/** Its army in the first preset, as the ready button sends one: columns, converted rows, values less 12 a seat. */
		void sendLayout() {
			ISFSObject scap = SFSObject.newInstance();
			List<Long> xs = new ArrayList<Long>(), ys = new ArrayList<Long>(), levels = new ArrayList<Long>();
			for (int r = 0; r < 6; r++)
				for (int c = 0; c < 5; c++) {
					int[] cell = Board.toBoardPosition(11 + r, 6 + c, seat);
					ys.add((long) Board.convertRow(cell[0]));
					xs.add((long) cell[1]);
					int v = BoardLayout.firstLayout[r][c];
					levels.add((long) (v == -1 ? -1 - 12 * seat : v));
				}
			scap.putLong("userType", seat);
			scap.putLongArray("scapXArray", xs);
			scap.putLongArray("scapYArray", ys);
			scap.putLongArray("scapLevelArray", levels);
			send("scapChess", scap);
		}

		/** Moves its front-left piece one step forward, as GameScreen.sendMove sends a move. */
		void sendMove() {
			int[] from = Board.toBoardPosition(11, 6, seat), to = Board.toBoardPosition(10, 6, seat);
			ISFSObject move = SFSObject.newInstance();
			move.putUtfString("y1", String.valueOf(Board.convertRow(from[0])));
			move.putUtfString("x1", String.valueOf(from[1]));
			move.putUtfString("y2", String.valueOf(Board.convertRow(to[0])));
			move.putUtfString("x2", String.valueOf(to[1]));
			send("moveChess", move);
		}
	}

	/** Where each seat's turn clock stands, by its place after the player's own seat. */
	private static final String[] CLOCKS = {"Icon (205.0, 80.0,", "Icon (889.0, 592.0,", "Icon (769.0, 638.0,", "Icon (85.0, 126.0,"};

	private final Driver driver = new Driver();
	private final List<Peer> peers = new ArrayList<Peer>();
	private int mySeat;

	/** The menu's 四国 as a guest, a new room, three peers join: all four get their seats and enter. */
	private void enterGame() {
		SmartFoxServer.reset();
		driver.start();
		driver.tap(512, 273);
		driver.press("游客登录");
		tap("创建房间");
		SmartFox app = SmartFoxClient.getInstance().getSmartFox();
		for (String name : new String[] {"Li", "Wang", "Zhao"})
			peers.add(new Peer(name, app.getLastJoinedRoom().getId()));
		driver.waitMs(100);
		mySeat = Integer.parseInt(peers.get(0).last().getUtfString(String.valueOf(app.getMySelf().getId())));
		for (Peer p : peers) {
			assertEquals("ready", p.last().getUtfString("cmd"));
			p.seat = Integer.parseInt(p.last().getUtfString(String.valueOf(p.fox.getMySelf().getId())));
		}
		assertTrue(driver.show().startsWith("screen: GameScreen"));
	}

	/** Taps the centre of the first shown actor with this text. */
	private void tap(String text) {
		Matcher m = Pattern.compile("\"" + text + "\" \\(([\\d.]+), ([\\d.]+), ([\\d.]+) x ([\\d.]+)\\)").matcher(driver.show());
		assertTrue(text, m.find());
		driver.tap(Float.parseFloat(m.group(1)) + Float.parseFloat(m.group(3)) / 2,
				Float.parseFloat(m.group(2)) + Float.parseFloat(m.group(4)) / 2);
		driver.waitMs(100);
	}

	/** The front row, left to right, of the army a layout message carries. */
	private static List<Long> frontRow(ISFSObject scap, int seat) {
		List<Long> xs = new ArrayList<Long>(scap.getLongArray("scapXArray")), ys = new ArrayList<Long>(scap.getLongArray("scapYArray"));
		List<Long> levels = new ArrayList<Long>(scap.getLongArray("scapLevelArray")), row = new ArrayList<Long>();
		for (int c = 6; c <= 10; c++)
			for (int i = 0; i < xs.size(); i++) {
				int[] cell = Board.toBoardPosition(11, c, seat);
				if (xs.get(i) == cell[1] && Board.convertRow(ys.get(i).intValue()) == cell[0]) row.add(levels.get(i));
			}
		return row;
	}

	/** Whose turn clock shows. */
	private int clock() {
		String shown = driver.show();
		for (int seat = 0; seat < 4; seat++)
			if (shown.contains(CLOCKS[(seat - mySeat + 4) % 4])) return seat;
		return -1;
	}

	/**
	 * Layouts (a preset, a swap, ready, the peers' armies) start the clock at seat 0 on one board; a round of moves,
	 * the player's by taps, the peers' by messages, passes the turn 0, 1, 2, 3 and back to 0.
	 */
	@Test
	public void fourPlayersLayOutAndPlayARound() {
		enterGame();
		tap("开始布局");
		tap("布局1"); // front row 团长 工兵 师长 工兵 营长
		driver.tap(390, 250);
		driver.tap(450, 250); // swaps the first two
		tap("准 备");
		ISFSObject scap = peers.get(0).last();
		assertEquals("scapChess", scap.getUtfString("type"));
		assertEquals(mySeat, scap.getLong("userType").intValue());
		assertEquals(Arrays.asList(10L, 6L, 4L, 10L, 7L), frontRow(scap, mySeat));
		for (Peer p : peers) {
			p.sendLayout();
			driver.waitMs(100);
		}
		assertEquals(0, clock());
		assertEquals("NO", SmartFoxClient.getInstance().getSmartFox().getLastJoinedRoom().getVariable("open").getStringValue());
		for (int seat = 0; seat < 4; seat++) {
			if (seat == mySeat) {
				driver.tap(390, 250);
				driver.tap(390, 290);
			} else for (Peer p : peers) if (p.seat == seat) p.sendMove();
			driver.waitMs(500);
			assertEquals((seat + 1) % 4, clock());
		}
		String board = driver.show();
		// every front-left piece stands on its corner of the centre, the player's own at the bottom left
		for (String cell : new String[] {"(367.0, 276.0,", "(607.0, 276.0,", "(607.0, 460.0,", "(367.0, 460.0,"})
			assertTrue(cell, board.contains(cell));
		assertTrue(board, board.contains("Label \"工兵\" (372.5, 281.5,"));
		assertTrue("an arrow marks the last step", board.contains(" x 25.0)"));
		int[] from = Board.toBoardPosition(11, 6, mySeat);
		for (Peer p : peers)
			assertTrue(p.got.stream().anyMatch(m -> "moveChess".equals(m.getUtfString("type"))
					&& m.getUtfString("x1").equals(String.valueOf(from[1])) && m.getUtfString("y1").equals(String.valueOf(Board.convertRow(from[0])))));
	}
}
