// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): leaves the joined room.
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;
import sfs2x.client.entities.Room;

public class LeaveRoomRequest implements IRequest {

	private final Room room;

	public LeaveRoomRequest() {
		this(null);
	}

	public LeaveRoomRequest(Room room) {
		this.room = room;
	}

	public void execute(SmartFox sfs) {
		SmartFoxServer.leave(sfs, room == null ? null : room.getId());
	}
}
