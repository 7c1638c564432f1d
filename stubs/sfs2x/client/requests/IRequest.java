// Stand-in for the SmartFoxServer 2X Java client (sfs2x.client): a request, carried out by the server stand-in.
package sfs2x.client.requests;

import sfs2x.client.SmartFox;

public interface IRequest {

	/** Runs on the server stand-in's thread for the client that sent it. */
	void execute(SmartFox sfs);
}
