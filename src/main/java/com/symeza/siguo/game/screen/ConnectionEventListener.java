package com.symeza.siguo.game.screen;

import com.badlogic.gdx.Gdx;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.net.util.NetUtil;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.SubscribeRoomGroupRequest;

final class ConnectionEventListener implements IEventListener {
	final LobbyScreen screen;
	
	ConnectionEventListener(LobbyScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void dispatch(BaseEvent event) { //Connection event dispatcher
		// After login, the order is handshake, then subscribe to "default" if the group is absent,
		// then the version check. The screen changes only in the version callback. UI work is
		// posted to the render thread, but login runs directly.
		if (NetUtil.isEvent(event, "connection")) {
			// The "success" argument must be present, or equals throws a NullPointerException.
			// true is autoboxed to Boolean.TRUE for the comparison.
			if (event.getArguments().get("success").equals(true)) {
				screen.login();
			} else {
				Gdx.app.postRunnable(new ConnectFailTask(this));
			}
		} else if (NetUtil.isEvent(event, "login")) {
			// 登录成功后进行握手
			SmartFoxClient.getInstance().doHandShake(true, 10 * 1000);
			// 登录成功后订阅房间组
			if (!screen.game.getSmartFox().getRoomManager().containsGroup("default")) {
				screen.game.getSmartFox().send(new SubscribeRoomGroupRequest("default"));
			}
			// 登录成功后检查版本
			screen.game.getClient().checkVersion("MilitaryChess4", 1, new LoginVersionCallback(this));
		} else if (NetUtil.isEvent(event, "loginError")) {
			Gdx.app.postRunnable(new LoginFailedAction(this));				
		} else if (NetUtil.isEvent(event, "socketError")) {
			Gdx.app.postRunnable(new NetworkErrorAction(this));
		}		
	}

}
