/*
 * On connectionLost this replaces the client's SmartFox instance, registers the keep-alive
 * listener again on the new instance, and connects to the last ip and port that connect stored. A
 * connection event is only logged.
 */
package com.symeza.net.client;

import com.symeza.net.util.NetUtil;

import sfs2x.client.SmartFox;
import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

/**
 * @Description:保持连接
 */
final class KeepAliveListener implements IEventListener {

	KeepAliveListener(SmartFoxClient client) {
		this.client = client;
	}

	@Override
	public final void dispatch(BaseEvent evt) {
		if (NetUtil.isEvent(evt, "connectionLost")) {
			System.out.println("connect lost,do keep alive.");
			client.smartFox = new SmartFox(client.debug);
			client.addEventListener("connection", client.keepAliveListener);
			client.addEventListener("connectionLost", client.keepAliveListener);
			client.connect(client.lastIp, client.lastPort);
		} else if (NetUtil.isEvent(evt, "connection"))
			System.out.println("connect success.");
	}

	final SmartFoxClient client;
}
