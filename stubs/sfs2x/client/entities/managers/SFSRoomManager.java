// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): the rooms and room groups one client knows.
package sfs2x.client.entities.managers;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;
import sfs2x.client.entities.Room;

public class SFSRoomManager {

	private final SmartFox sfs;

	public SFSRoomManager(SmartFox sfs) {
		this.sfs = sfs;
	}

	public boolean containsGroup(String groupId) {
		return SmartFoxServer.isSubscribed(sfs, groupId);
	}

	public boolean containsRoom(String name) {
		for (Room room : sfs.getRoomList()) {
			if (room.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
}
