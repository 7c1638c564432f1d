// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): subscribes to the rooms of a group.
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;

public class SubscribeRoomGroupRequest implements IRequest {

	private final String groupId;

	public SubscribeRoomGroupRequest(String groupId) {
		this.groupId = groupId;
	}

	public void execute(SmartFox sfs) {
		SmartFoxServer.subscribe(sfs, groupId);
	}
}
