// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): one client's view of a user on the server stand-in.
package sfs2x.client.entities;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;
import sfs2x.client.entities.variables.SFSUserVariable;

public class User {

	private final SmartFoxServer.Player user;
	private final SmartFox viewer;

	public User(SmartFoxServer.Player user, SmartFox viewer) {
		this.user = user;
		this.viewer = viewer;
	}

	public int getId() {
		return user.id;
	}

	public String getName() {
		return user.name;
	}

	public boolean isItMe() {
		return user.client == viewer;
	}

	public SFSUserVariable getVariable(String name) {
		return user.variables.get(name);
	}
}
