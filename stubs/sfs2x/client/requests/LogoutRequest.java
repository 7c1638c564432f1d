// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): logs the user out (the connection stays).
package sfs2x.client.requests;

import com.smartfoxserver.v2.SmartFoxServer;

import sfs2x.client.SmartFox;

public class LogoutRequest implements IRequest {

	public void execute(SmartFox sfs) {
		SmartFoxServer.logout(sfs);
	}
}
