// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): the settings of a room to create.
package sfs2x.client.requests;

public class RoomSettings {

	final String name;
	String groupId = "default";
	boolean game;
	int maxUsers = 10;

	public RoomSettings(String name) {
		this.name = name;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setGame(boolean game) {
		this.game = game;
	}

	public void setMaxUsers(int maxUsers) {
		this.maxUsers = maxUsers;
	}
}
