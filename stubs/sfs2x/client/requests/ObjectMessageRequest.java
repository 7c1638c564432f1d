// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): sends an object to the other users of the joined room.
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import sfs2x.client.SmartFox;

public class ObjectMessageRequest implements IRequest {

	private final ISFSObject message;

	/** The object is copied now, as sending it would, so later changes by the caller do not travel. */
	public ObjectMessageRequest(ISFSObject message) {
		this.message = SFSObject.newFromObject(message);
	}

	public void execute(SmartFox sfs) {
		SmartFoxServer.objectMessage(sfs, message);
	}
}
