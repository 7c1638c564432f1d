package com.symeza.siguo;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.asset.Board;
import java.util.ArrayList;
import java.util.List;
import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.ObjectMessageRequest;

/** A further client of the in-process game server, another player's device: logs in, keeps the messages it gets. */
final class Peer {
	final SmartFox fox = new SmartFox();
	final List<ISFSObject> got = new ArrayList<ISFSObject>();
	private final String name;
	/** Its seat, where a test has learned it. */
	int seat;

	Peer(String name) {
		this.name = name;
		// Messages are kept in the order they arrive, so last() is the newest.
		fox.addEventListener("objectMessage", (BaseEvent e) -> got.add((ISFSObject) e.getArguments().get("message")));
		logIn();
	}

	/** Connects and logs in as the game does: a device user's name, with the nickname as a parameter. */
	void logIn() {
		fox.connect("game-server.example", 9923);
		// Each flush has the in-process server handle the request before the next one is sent, so
		// the login follows a finished connect.
		SmartFoxServer.flush();
		ISFSObject params = SFSObject.newInstance();
		params.putUtfString("nickName", name);
		// The user name has the same ".-1" form the game sends for a device user.
		fox.send(new LoginRequest(name + ".-1", name, "MilitaryChess4", params));
		SmartFoxServer.flush();
	}

	void join(int roomId) {
		fox.send(new JoinRoomRequest(roomId));
	}

	ISFSObject last() {
		// This throws if no message has arrived yet.
		return got.get(got.size() - 1);
	}

	/** The seat the last message, the room's ready, gives a user. */
	int seatOf(SmartFox user) {
		// The ready message keys each seat by the user's id as text, with the seat as text too.
		return Integer.parseInt(last().getUtfString(String.valueOf(user.getMySelf().getId())));
	}

	void send(String type, ISFSObject data) {
		// Both fields mark the object message as a game action of the given type.
		data.putUtfString("_MessageType", "Action");
		data.putUtfString("type", type);
		fox.send(new ObjectMessageRequest(data));
	}

	/**
	 * A seat's army as the ready button sends one: columns, converted rows and the values by layout row (0 the front)
	 * and column, an empty cell (-1) less 12 a seat.
	 */
	void sendLayout(int seat, int[][] army) {
		ISFSObject scap = SFSObject.newInstance();
		List<Long> xs = new ArrayList<Long>(), ys = new ArrayList<Long>(), levels = new ArrayList<Long>();
		for (int r = 0; r < 6; r++)
			for (int c = 0; c < 5; c++) {
				// Seat 0's arm cell is turned to where the given seat's army stands on the board.
				int[] cell = Board.toBoardPosition(11 + r, 6 + c, seat);
				xs.add((long) cell[1]);
				ys.add((long) Board.convertRow(cell[0]));
				int v = army[r][c];
				// An empty cell is sent as -1 less 12 a seat, for example -25 for seat 2. Pieces
				// are sent unchanged.
				levels.add((long) (v == -1 ? -1 - 12 * seat : v));
			}
		scap.putLong("userType", seat);
		scap.putLongArray("scapXArray", xs);
		scap.putLongArray("scapYArray", ys);
		scap.putLongArray("scapLevelArray", levels);
		send("scapChess", scap);
	}

	/** A move between board cells, as GameScreen.sendMove sends one. */
	void sendMove(int[] from, int[] to) {
		ISFSObject move = SFSObject.newInstance();
		// Rows go through Board.convertRow and columns go as they are, all as strings.
		move.putUtfString("y1", String.valueOf(Board.convertRow(from[0])));
		move.putUtfString("x1", String.valueOf(from[1]));
		move.putUtfString("y2", String.valueOf(Board.convertRow(to[0])));
		move.putUtfString("x2", String.valueOf(to[1]));
		send("moveChess", move);
	}
}
