/*
 * Handles the server's reply to the game-version request that checkVersion sends: it stores the
 * returned version on the client and reports success only when it equals the expected value.
 */
package com.symeza.net.client;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.net.INetCallBack;
import com.symeza.net.R;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

/**
 * @Description:版本号回调
 */
final class VersionResponseListener implements IEventListener {
	VersionResponseListener(SmartFoxClient client, int expectedVersion,
			INetCallBack callBack) {
		this.client = client;
		this.expectedVersion = expectedVersion;
		this.callBack = callBack;
	}

	@Override
	public final void dispatch(BaseEvent event) {
		// 解析响应数据
		String cmd = (String) event.getArguments().get("cmd");
		ISFSObject params = (ISFSObject) event.getArguments().get("params");
		// 验证版本命令响应处理
		if (cmd.equals(R.CMD_GET_GAME_VERSION)) {
			// It removes itself on the first matching reply, so each listener added by
			// checkVersion reports at most once. Other extension responses pass through untouched.
			client.smartFox.removeEventListener("extensionResponse", this);
			try {
				// 版本数据
				ISFSObject retVer = params.getSFSObject("data");
				client.version = retVer.getInt("version");
				if (client.version == expectedVersion) {
					callBack.onSucc(client.version);
				} else
					callBack.onFail(-1, "version mismatch");
			} catch (Exception be) {
				// A reply missing the data object or its version field ends here and is reported
				// through onFail with the exception message.
				be.printStackTrace();
				callBack.onFail(-1, be.getMessage());
			}
		}
	}

	private final int expectedVersion;
	private final INetCallBack callBack;
	final SmartFoxClient client;
}
