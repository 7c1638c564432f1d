/*
 * Reconnects a ChessBoardScreen to its room. enterRoom chooses the step from the client state:
 * join if logged in, log in if only connected, otherwise connect. dispatch carries the sequence
 * forward on each event: connection, then login, then handshake, group subscription and
 * JoinRoomRequest for roomId. On roomJoin it clears the screen's dialogs and overlays and resumes
 * its turn countdown. A lost connection posts a RoomReconnectTask; a failed connect or login
 * switches to a new LobbyScreen.
 */
package com.symeza.siguo.login;

import com.badlogic.gdx.Gdx;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.auth.bean.User;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.game.screen.ChessBoardScreen;
import com.symeza.siguo.game.screen.LobbyScreen;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.SubscribeRoomGroupRequest;

public final class RoomListener implements IEventListener {
	public GameApp game;
	public ChessBoardScreen screen;
	public int roomId;
	
	public RoomListener(GameApp game, ChessBoardScreen screen, int roomId) {
		this.game = game;
		this.screen = screen;
		this.roomId = roomId;
	}
	

	/**
	 * The login name is built as user id, dot, numeric auth type, so id "u7" with type 2 becomes
	 * "u7.2"; params send the id, type and nickname as well.
	 */
	private void sendLogin() {
		User user = game.getAuth().getUser();
		ISFSObject params = SFSObject.newInstance();
		params.putUtfString("authId", user.getId());
		params.putInt("authType", game.getAuth().authType2Int(user.getType()));
		params.putUtfString("nickName", user.getName());
		params.putUtfString("game", "MilitaryChess");
		params.putInt("version", 1);
		game.getClient().login(user.getId() + "." + game.getAuth().authType2Int(user.getType()),
				user.getName(), "MilitaryChess4", params);
	}
	
	public void enterRoom() {
		if (game.getClient().isConnected()) {
			if (game.getClient().isLogined()) {
				game.getSmartFox().send(new JoinRoomRequest(roomId));
			} else {
				sendLogin();
			}
		} else {
			// Only while SmartFox reports a connection in progress does this set up a fresh
			// connection and register this listener before connect.
			if (game.getSmartFox().isConnecting()) {
				game.getClient().newConnection();
				game.getClient().addConnectAndLoginEventListener(this);            
			}
			game.getClient().connect("server.example", 9923);
		}
	}
	@Override
	public void dispatch(BaseEvent event) {
		if (NetUtil.isEvent(event, "connectionLost")) {
			// The task goes through postRunnable so it runs on the libGDX render thread that owns
			// the screen.
			Gdx.app.postRunnable(new RoomReconnectTask(this));
		} else if (NetUtil.isEvent(event, "connection")) {
			// Only a Boolean true counts as success, because the argument is checked with
			// equals(true).
			boolean success = event.getArguments().get("success").equals(true);
			if (success) {
				sendLogin();
			} else {
				game.setScreen(new LobbyScreen(game));
			}
		} else if (NetUtil.isEvent(event, "login")) {
			SmartFoxClient.getInstance().doHandShake(true, 10000L);
			// The "default" group is subscribed only if the room manager does not yet hold it,
			// avoiding a second subscription.
			if (!game.getSmartFox().getRoomManager().containsGroup("default"))
				game.getSmartFox().send(new SubscribeRoomGroupRequest("default"));
			game.getSmartFox().send(new JoinRoomRequest(roomId));
		} else if (NetUtil.isEvent(event, "loginError")) {
			game.setScreen(new LobbyScreen(game));
		} else if (NetUtil.isEvent(event, "roomJoin")) {
			screen.clearDialogs();
			screen.clearOverlays();
			screen.resumeTurnCountdown();
		}
	}

}
