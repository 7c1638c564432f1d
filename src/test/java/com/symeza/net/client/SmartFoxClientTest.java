/*
 * Drives the shared SmartFoxClient against the in-process SmartFoxServer. After each request,
 * SmartFoxServer.flush lets the server answer before anything is asserted. Every test logs in and
 * checks the version first. roomOfTwo then adds a second, raw SmartFox peer in a two-user room for
 * the tests of the ready message and of turn order.
 */
package com.symeza.net.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.net.INetCallBack;
import com.symeza.net.util.NetUtil;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.entities.User;
import sfs2x.client.requests.CreateRoomRequest;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.LoginRequest;
import sfs2x.client.requests.RoomSettings;

public class SmartFoxClientTest {

	/**
	 * getInstance returns one client for every test, which is why setUp gives it a new connection
	 * and resets it before each run.
	 */
	private final SmartFoxClient client = SmartFoxClient.getInstance();
	private final List<String> results = new ArrayList<String>();

	@Before
	public void setUp() {
		// The server is cleared before the client reconnects, so no room or user from an earlier
		// test remains.
		SmartFoxServer.reset();
		client.newConnection();
		client.reset();
	}

	@After
	public void tearDown() {
		// reportsAVersionMismatch sets this property; clearing it keeps the next test on the
		// default version.
		System.clearProperty(SmartFoxServer.VERSION_PROPERTY);
	}

	private static ISFSObject loginParams(String nickName) {
		ISFSObject params = SFSObject.newInstance();
		params.putUtfString("nickName", nickName);
		return params;
	}

	/** Connects and logs in as the lobby does, then asks for the server's version. */
	private void logInAndCheckVersion() {
		client.connect("game-server.example", 9923);
		SmartFoxServer.flush();
		assertTrue(client.isConnected());
		client.login("42.-1", "Zhang", "MilitaryChess4", loginParams("Zhang"));
		SmartFoxServer.flush();
		assertTrue(client.isLogined());
		// Both outcomes become strings in results, so a test compares the whole list and also
		// catches a second or unexpected callback.
		client.checkVersion("MilitaryChess4", 1, new INetCallBack() {
			public void onSucc(Object version) {
				results.add("succ " + version);
			}

			public void onFail(int status, String errorMsg) {
				results.add("fail " + status + " " + errorMsg);
			}
		});
		SmartFoxServer.flush();
	}

	@Test
	public void logsInAndAcceptsTheExpectedVersion() {
		logInAndCheckVersion();
		assertEquals(Arrays.asList("succ 1"), results);
		assertEquals(1, client.getVersion());
	}

	@Test
	public void reportsAVersionMismatch() {
		System.setProperty(SmartFoxServer.VERSION_PROPERTY, "2");
		logInAndCheckVersion();
		// On a mismatch the callback gets status -1 and the text, yet getVersion still reports the
		// server's version, 2.
		assertEquals(Arrays.asList("fail -1 version mismatch"), results);
		assertEquals(2, client.getVersion());
	}

	/** This client and a peer in one room of two; returns the room's users as this client sees them. */
	private List<User> roomOfTwo(SmartFox peer) {
		logInAndCheckVersion();
		RoomSettings settings = new RoomSettings(NetUtil.encodeRoomName("room"));
		settings.setGame(true);
		settings.setMaxUsers(2);
		// The true argument makes the creator join the room, so getLastJoinedRoom below has an id
		// for the peer to join.
		client.getSmartFox().send(new CreateRoomRequest(settings, true, null));
		peer.connect("game-server.example", 9923);
		SmartFoxServer.flush();
		peer.send(new LoginRequest("7.-1", "Li", "MilitaryChess4", loginParams("Li")));
		SmartFoxServer.flush();
		peer.send(new JoinRoomRequest(client.getSmartFox().getLastJoinedRoom().getId()));
		SmartFoxServer.flush();
		// This runs after the peer's join is flushed, so the list holds both users.
		return client.getSmartFox().getLastJoinedRoom().getUserList();
	}

	@Test
	public void readyGivesThePeerItsSeat() {
		SmartFox peer = new SmartFox();
		List<BaseEvent> received = new ArrayList<BaseEvent>();
		peer.addEventListener("objectMessage", received::add);
		List<User> users = roomOfTwo(peer);

		// sendCMDReady returns the object it sent, which lets the test read this client's own seat
		// from it.
		ISFSObject sent = client.sendCMDReady(users);
		SmartFoxServer.flush();

		SFSObject message = (SFSObject) received.get(0).getArguments().get("message");
		assertEquals("ready", message.getUtfString("cmd"));
		// Each seat is filed under its user's id as a string.
		String peerSeat = message.getUtfString(String.valueOf(peer.getMySelf().getId()));
		String mySeat = sent.getUtfString(String.valueOf(client.getSmartFox().getMySelf().getId()));
		assertNotEquals(mySeat, peerSeat);
		assertTrue(Arrays.asList("0", "1").containsAll(Arrays.asList(mySeat, peerSeat)));
	}

	@Test
	public void turnsGoRoundBothArmiesOfEachUserAndSkipThoseOut() {
		List<User> users = roomOfTwo(new SmartFox());
		ISFSObject seats = SFSObject.newInstance();
		// Seats here are keyed by the login names that roomOfTwo used, not by user ids.
		seats.putUtfString("42.-1", "0");
		seats.putUtfString("7.-1", "1");
		client.initTwo(users, seats, 0);
		// The turn is this client's after one step and again after two, so each user holds two of
		// the four seats.
		assertTrue(client.isMyTurn());
		client.turnToNextPlayer();
		assertFalse(client.isMyTurn());
		client.turnToNextPlayer();
		assertTrue(client.isMyTurn());
		// The third step must now pass over player 3 and wrap round to 0.
		client.getTGPlayer(3).isGameOver = true;
		client.turnToNextPlayer();
		assertEquals(0, client.curPlayNo);
	}
}
