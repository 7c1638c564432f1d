/*
 * Drives reconnecting to a room. enterRoom does whichever of connect, login or join the client's
 * state calls for, and dispatch moves each reply on to the next step, from connection to login to
 * joining the room. On join it clears the HUD's dialogs and board actors and resumes its timer. A
 * lost connection posts ConnectionLostTask, which calls enterRoom again, and a failed connection
 * or login goes to MainMenuScreen.
 */
package com.symeza.siguo.login;

import com.badlogic.gdx.Gdx;
import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.auth.bean.User;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.chess.GameScreen;
import com.symeza.siguo.chess.MainMenuScreen;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.JoinRoomRequest;
import sfs2x.client.requests.SubscribeRoomGroupRequest;

public final class RoomListener2 implements IEventListener {
  public GameApp game;
  public GameScreen hud;
  public int roomId;

  public RoomListener2(GameApp game, GameScreen hud, int roomId) {
    this.game = game;
    this.hud = hud;
    this.roomId = roomId;
  }

  /**
   * Logs in with the auth user's id and auth type joined by a dot, plus the nickname and params
   * that repeat them with the game name and version 1.
   */
  private void sendLogin() {
    User u = game.getAuth().getUser();
    ISFSObject params = SFSObject.newInstance();
    params.putUtfString("authId", u.getId());
    params.putInt("authType", game.getAuth().authType2Int(u.getType()));
    params.putUtfString("nickName", u.getName());
    params.putUtfString("game", "MilitaryChess");
    params.putInt("version", 1);
    this.game.getClient().login(
        u.getId() + "." + game.getAuth().authType2Int(u.getType()),
        u.getName(), "MilitaryChess4", params);
  }

  public final void enterRoom() {
    if (game.getClient().isConnected()) {
      if (game.getClient().isLogined()) {
        game.getSmartFox().send(
            new JoinRoomRequest(Integer.valueOf(this.roomId)));
      } else {
        sendLogin();
      }
    } else {
      // While a connect is in progress, a new connection is made and this listener is registered
      // on it before connect is called.
      if (game.getSmartFox().isConnecting()) {
        game.getClient().newConnection();
        game.getClient().addConnectAndLoginEventListener(this);
      }
      game.getClient().connect("gameserver.example", 9923);
    }
  }

  @Override
  public final void dispatch(BaseEvent e) {
    if (NetUtil.isEvent(e, "connectionLost")) {
      // Posted so the HUD calls run on the render thread.
      Gdx.app.postRunnable(new ConnectionLostTask(this));
    } else if (NetUtil.isEvent(e, "connection")) {
      // Only a true success argument moves on to login.
      if (e.getArguments().get("success").equals(true)) {
        sendLogin();
      } else {
        game.setScreen(new MainMenuScreen(game));
      }
    } else if (NetUtil.isEvent(e, "login")) {
      SmartFoxClient.getInstance().doHandShake(true, 1000 * 10);
      // Subscribes to the default room group only when it is not already known.
      if (!game.getSmartFox().getRoomManager().containsGroup("default")) {
        game.getSmartFox().send(
            new SubscribeRoomGroupRequest("default"));
      }
      game.getSmartFox().send(new JoinRoomRequest(Integer.valueOf(this.roomId)));
    } else if (NetUtil.isEvent(e, "loginError")) {
      game.setScreen(new MainMenuScreen(game));
    } else if (NetUtil.isEvent(e, "roomJoin")) {
      hud.clearDialogs();
      hud.clearBoardActors();
      hud.resumeTimer();
    }
  }
}
