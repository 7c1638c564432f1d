/*
 * Timer task that, on each run, sends a handShake extension request through the shared client, or
 * cancels and clears the client's timer once the client is no longer both connected and logged in.
 */
package com.symeza.net.client;

import java.util.TimerTask;

import com.symeza.net.R;

import sfs2x.client.requests.ExtensionRequest;

/**
 * @Description:握手任务
 */
final class HandShakeTask extends TimerTask {

	HandShakeTask(SmartFoxClient client, long time) {
		super();
		this.client = client;
		period = time;
	}

	@Override
	public final void run() {
		SmartFoxClient.log.debug("send hand shake,period is "
				+ period);
		if ((!client.isConnected()) || (!client.isLogined())) {
			if (client.timer != null) {
				client.timer.cancel();
				client.timer = null;
			}
			return;
		} else {
			client.smartFox
					.send(new ExtensionRequest(R.CMD_HAND_SHAKE, null));
		}
	}

	private final long period;
	final SmartFoxClient client;
}
