// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): one client's view of a room on the server stand-in.
package sfs2x.client.entities;

import java.util.ArrayList;
import java.util.List;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;
import sfs2x.client.entities.variables.SFSUserVariable;

public class Room {

	private final SmartFoxServer.GameRoom room;
	private final SmartFox viewer;

	public Room(SmartFoxServer.GameRoom room, SmartFox viewer) {
		this.room = room;
		this.viewer = viewer;
	}

	public int getId() {
		return room.id;
	}

	public String getName() {
		return room.name;
	}

	public int getUserCount() {
		return room.users.size();
	}

	public int getMaxUsers() {
		return room.maxUsers;
	}

	public boolean isGame() {
		return room.game;
	}

	public List<User> getUserList() {
		List<User> list = new ArrayList<User>();
		for (SmartFoxServer.Player user : room.users) {
			// Each call builds new User objects, unlike the SmartFoxServer client, which returns
			// its stored User objects, so comparing Users by identity fails here.
			list.add(new User(user, viewer));
		}
		return list;
	}

	public SFSUserVariable getVariable(String name) {
		return room.variables.get(name);
	}
}
