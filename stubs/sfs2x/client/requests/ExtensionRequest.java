// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): a call to the server extension.
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.SmartFox;

public class ExtensionRequest implements IRequest {

	private final String cmd;
	private final ISFSObject params;

	public ExtensionRequest(String cmd, ISFSObject params) {
		this.cmd = cmd;
		this.params = params;
	}

	public void execute(SmartFox sfs) {
		SmartFoxServer.extension(sfs, cmd, params);
	}
}
