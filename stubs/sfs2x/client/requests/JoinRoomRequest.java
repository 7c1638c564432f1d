// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): joins a room by id.
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;

public class JoinRoomRequest implements IRequest {

	private final Object id;

	public JoinRoomRequest(Object id) {
		this.id = id;
	}

	/** The server stand-in keeps a user in one room, so the room joined before is always the one left. */
	public JoinRoomRequest(Object id, String pass, Integer roomIdToLeave) {
		this(id);
	}

	public void execute(SmartFox sfs) {
		// A room name or Room object throws ClassCastException here, while the real request
		// accepts both.
		SmartFoxServer.join(sfs, ((Number) id).intValue());
	}
}
