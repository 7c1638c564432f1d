// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): logs a user into a zone.
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;
import com.smartfoxserver.v2.entities.data.ISFSObject;

import sfs2x.client.SmartFox;

public class LoginRequest implements IRequest {

	private final String userName;
	private final String password;
	private final String zoneName;
	private final ISFSObject params;

	public LoginRequest(String userName, String password, String zoneName, ISFSObject params) {
		this.userName = userName;
		this.password = password;
		this.zoneName = zoneName;
		this.params = params;
	}

	public void execute(SmartFox sfs) {
		SmartFoxServer.login(sfs, userName, password, zoneName, params);
	}
}
