// Stand-in for the SmartFoxServer 2X game server and the game's zone extension: runs in this process, shared by every SmartFox.
package com.smartfoxserver.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import sfs2x.client.SmartFox;
import sfs2x.client.core.SFSEvent;
import sfs2x.client.entities.Room;
import sfs2x.client.entities.User;
import sfs2x.client.entities.variables.SFSUserVariable;

/**
 * Requests are carried out one at a time on the server's own thread, and the events they cause are
 * delivered to the clients' listeners on that thread. A user is in at most one room: joining leaves
 * the room joined before; a room is removed when its last user leaves. Object messages go to the
 * other users of the sender's room, never back to the sender. Extension commands: getGameVersion
 * answers {data: {version}}, setGlobalRoomVariable {name, value} sets a variable of the sender's
 * room; others (handShake) get no answer.
 */
public final class SmartFoxServer {

	/** System property with the version getGameVersion answers; by default the version the game expects. */
	public static final String VERSION_PROPERTY = "siguo.server.version";
	static final int DEFAULT_VERSION = 1;
	/** System property with the most users the zone takes at once; by default no limit. */
	public static final String MAX_USERS_PROPERTY = "siguo.server.maxUsers";
	/** System property with the one host name the server answers at; by default it answers at any. */
	public static final String HOST_PROPERTY = "siguo.server.host";

	/** A logged-in user. */
	public static final class Player {
		public final int id;
		public final String name;
		public final SmartFox client;
		public final Map<String, SFSUserVariable> variables = new ConcurrentHashMap<String, SFSUserVariable>();
		volatile GameRoom room;

		Player(int id, String name, SmartFox client) {
			this.id = id;
			this.name = name;
			this.client = client;
		}
	}

	public static final class GameRoom {
		public final int id;
		public final String name;
		public final boolean game;
		public final int maxUsers;
		public final List<Player> users = new CopyOnWriteArrayList<Player>();
		public final Map<String, SFSUserVariable> variables = new ConcurrentHashMap<String, SFSUserVariable>();
		final String groupId;

		GameRoom(int id, String name, String groupId, boolean game, int maxUsers) {
			this.id = id;
			this.name = name;
			this.groupId = groupId;
			this.game = game;
			this.maxUsers = maxUsers;
		}
	}

	/** A connected client. */
	private static final class Session {
		volatile Player user;
		/**
		 * Starts empty: no group is subscribed at login, whereas SmartFoxServer 2X subscribes
		 * users to the zone's default groups.
		 */
		final Set<String> groups = ConcurrentHashMap.newKeySet();
	}

	private static final Map<SmartFox, Session> sessions = new ConcurrentHashMap<SmartFox, Session>();
	private static final List<GameRoom> rooms = new CopyOnWriteArrayList<GameRoom>();
	private static int lastUserId;
	private static int lastRoomId;

	private static final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r, "SmartFoxServer");
		t.setDaemon(true);
		return t;
	});
	private static final Object lock = new Object();
	private static int pending;

	private SmartFoxServer() {
	}

	/** Queues work for the server's thread. */
	public static void post(Runnable task) {
		synchronized (lock) {
			pending++;
		}
		thread.execute(() -> {
			try {
				task.run();
			} catch (RuntimeException e) {
				e.printStackTrace();
			} finally {
				synchronized (lock) {
					pending--;
					lock.notifyAll();
				}
			}
		});
	}

	/**
	 * Waits until every request sent so far, and every request sent by the listeners of the events
	 * it caused, has been carried out. Not to be called from a listener.
	 */
	public static void flush() {
		synchronized (lock) {
			while (pending > 0) {
				try {
					lock.wait();
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** Forgets every connection, user and room without telling the clients (for tests). */
	public static void reset() {
		post(() -> {
			sessions.clear();
			rooms.clear();
			lastUserId = 0;
			lastRoomId = 0;
		});
		flush();
	}

	// Requests, on the server's thread.

	public static void connect(SmartFox client) {
		String host = System.getProperty(HOST_PROPERTY);
		if (host != null && !host.equals(client.getCurrentIp())) {
			event(client, SFSEvent.CONNECTION, "success", Boolean.FALSE);
			return;
		}
		sessions.putIfAbsent(client, new Session());
		event(client, SFSEvent.CONNECTION, "success", Boolean.TRUE);
	}

	public static void disconnect(SmartFox client) {
		Session session = sessions.remove(client);
		if (session != null) {
			if (session.user != null) {
				leave(session.user);
			}
			event(client, SFSEvent.CONNECTION_LOST, "reason", "manual");
		}
	}

	/** The zone's login keeps the nickName parameter as the user variable userName; a full zone refuses it. */
	public static void login(SmartFox client, String userName, String password, String zoneName, ISFSObject params) {
		Session session = sessions.get(client);
		if (session == null) {
			return;
		}
		if (session.user != null) {
			event(client, SFSEvent.LOGIN_ERROR, "errorMessage", "Already logged in");
			return;
		}
		if (sessions.values().stream().filter(s -> s.user != null).count() >= Integer.getInteger(MAX_USERS_PROPERTY, Integer.MAX_VALUE)) {
			event(client, SFSEvent.LOGIN_ERROR, "errorMessage", "Zone is full");
			return;
		}
		Player user = new Player(++lastUserId, userName, client);
		String nickName = params == null ? password : params.getUtfString("nickName");
		user.variables.put("userName", new SFSUserVariable(nickName));
		session.user = user;
		event(client, SFSEvent.LOGIN, "user", new User(user, client), "zone", zoneName);
	}

	public static void logout(SmartFox client) {
		Session session = sessions.get(client);
		if (session != null && session.user != null) {
			leave(session.user);
			session.user = null;
			session.groups.clear();
			event(client, SFSEvent.LOGOUT);
		}
	}

	public static void subscribe(SmartFox client, String groupId) {
		Session session = sessions.get(client);
		if (session != null && session.user != null) {
			session.groups.add(groupId);
		}
	}

	public static void createRoom(SmartFox client, String name, String groupId, boolean game, int maxUsers,
			boolean autoJoin) {
		if (user(client) == null) {
			return;
		}
		for (GameRoom room : rooms) {
			if (room.name.equals(name)) {
				event(client, SFSEvent.ROOM_CREATION_ERROR, "errorMessage", "Room already exists: " + name);
				return;
			}
		}
		GameRoom room = new GameRoom(++lastRoomId, name, groupId, game, maxUsers);
		rooms.add(room);
		for (SmartFox watcher : watchers(room)) {
			event(watcher, SFSEvent.ROOM_ADD, "room", new Room(room, watcher));
		}
		if (autoJoin) {
			join(client, room.id);
		}
	}

	public static void join(SmartFox client, int roomId) {
		Player user = user(client);
		if (user == null) {
			return;
		}
		GameRoom room = room(roomId);
		String error = room == null ? "No such room: " + roomId
				: room == user.room ? "Room already joined"
				: room.users.size() >= room.maxUsers ? "Room is full" : null;
		if (error != null) {
			event(client, SFSEvent.ROOM_JOIN_ERROR, "errorMessage", error);
			return;
		}
		// Always leaves the room joined before; SmartFoxServer 2X lets a user stay in several
		// rooms when the join request asks to keep the last one.
		leave(user);
		room.users.add(user);
		user.room = room;
		event(client, SFSEvent.ROOM_JOIN, "room", new Room(room, client));
		for (Player other : room.users) {
			if (other != user) {
				event(other.client, SFSEvent.USER_ENTER_ROOM, "user", new User(user, other.client), "room",
						new Room(room, other.client));
			}
		}
		countChanged(room);
	}

	/** Leaves the room with the given id, or the joined room when the id is null. */
	public static void leave(SmartFox client, Integer roomId) {
		Player user = user(client);
		if (user != null && user.room != null && (roomId == null || roomId == user.room.id)) {
			leave(user);
		}
	}

	public static void objectMessage(SmartFox client, ISFSObject message) {
		Player user = user(client);
		if (user == null || user.room == null) {
			return;
		}
		for (Player other : user.room.users) {
			if (other != user) {
				event(other.client, SFSEvent.OBJECT_MESSAGE, "sender", new User(user, other.client), "message",
						SFSObject.newFromObject(message));
			}
		}
	}

	public static void extension(SmartFox client, String cmd, ISFSObject params) {
		Player user = user(client);
		if (user == null) {
			return;
		}
		if (cmd.equals("getGameVersion")) {
			ISFSObject data = SFSObject.newInstance();
			data.putInt("version", Integer.getInteger(VERSION_PROPERTY, DEFAULT_VERSION));
			SFSObject reply = SFSObject.newInstance();
			reply.putSFSObject("data", data);
			event(client, SFSEvent.EXTENSION_RESPONSE, "cmd", cmd, "params", reply);
		} else if (cmd.equals("setGlobalRoomVariable") && user.room != null) {
			GameRoom room = user.room;
			String name = params.getUtfString("name");
			room.variables.put(name, new SFSUserVariable(params.getUtfString("value")));
			for (SmartFox watcher : watchers(room)) {
				event(watcher, SFSEvent.ROOM_VARIABLES_UPDATE, "room", new Room(room, watcher), "changedVars",
						Collections.singletonList(name));
			}
		}
	}

	// What a client knows, from any thread.

	public static boolean isConnected(SmartFox client) {
		return sessions.containsKey(client);
	}

	public static boolean isSubscribed(SmartFox client, String groupId) {
		Session session = sessions.get(client);
		return session != null && session.groups.contains(groupId);
	}

	public static User getMySelf(SmartFox client) {
		Player user = user(client);
		return user == null ? null : new User(user, client);
	}

	/** The rooms of the groups the client subscribed to, and the room it joined. */
	public static List<Room> getRoomList(SmartFox client) {
		List<Room> list = new ArrayList<Room>();
		Session session = sessions.get(client);
		Player user = session == null ? null : session.user;
		for (GameRoom room : rooms) {
			if (user != null && (session.groups.contains(room.groupId) || user.room == room)) {
				list.add(new Room(room, client));
			}
		}
		return list;
	}

	public static Room getRoomById(SmartFox client, int id) {
		GameRoom room = room(id);
		return room == null ? null : new Room(room, client);
	}

	public static Room getJoinedRoom(SmartFox client) {
		Player user = user(client);
		GameRoom room = user == null ? null : user.room;
		return room == null ? null : new Room(room, client);
	}

	private static Player user(SmartFox client) {
		Session session = sessions.get(client);
		return session == null ? null : session.user;
	}

	private static GameRoom room(int id) {
		for (GameRoom room : rooms) {
			if (room.id == id) {
				return room;
			}
		}
		return null;
	}

	private static void leave(Player user) {
		GameRoom room = user.room;
		if (room == null) {
			return;
		}
		room.users.remove(user);
		user.room = null;
		for (Player other : room.users) {
			event(other.client, SFSEvent.USER_EXIT_ROOM, "user", new User(user, other.client), "room",
					new Room(room, other.client));
		}
		countChanged(room);
		if (room.users.isEmpty()) {
			rooms.remove(room);
			for (SmartFox watcher : watchers(room)) {
				event(watcher, SFSEvent.ROOM_REMOVE, "room", new Room(room, watcher));
			}
		}
	}

	private static void countChanged(GameRoom room) {
		for (SmartFox watcher : watchers(room)) {
			event(watcher, SFSEvent.USER_COUNT_CHANGE, "room", new Room(room, watcher));
		}
	}

	/** The logged-in clients subscribed to the room's group or in the room. */
	private static List<SmartFox> watchers(GameRoom room) {
		List<SmartFox> list = new ArrayList<SmartFox>();
		for (Map.Entry<SmartFox, Session> entry : sessions.entrySet()) {
			Player user = entry.getValue().user;
			if (user != null && (entry.getValue().groups.contains(room.groupId) || user.room == room)) {
				list.add(entry.getKey());
			}
		}
		return list;
	}

	private static void event(SmartFox client, String type, Object... arguments) {
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < arguments.length; i += 2) {
			map.put((String) arguments[i], arguments[i + 1]);
		}
		client.dispatchEvent(new SFSEvent(type, map));
	}
}
