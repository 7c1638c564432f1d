// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): creates a room, joining it when asked.
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;
import sfs2x.client.entities.Room;

public class CreateRoomRequest implements IRequest {

	private final RoomSettings settings;
	private final boolean autoJoin;

	/** The server stand-in keeps a user in one room, so joining leaves the room joined before. */
	public CreateRoomRequest(RoomSettings settings, boolean autoJoin, Room roomToLeave) {
		this.settings = settings;
		this.autoJoin = autoJoin;
	}

	public void execute(SmartFox sfs) {
		SmartFoxServer.createRoom(sfs, settings.name, settings.groupId, settings.game, settings.maxUsers, autoJoin);
	}
}
