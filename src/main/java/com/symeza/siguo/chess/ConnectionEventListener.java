/*
 * Turns network connection and login events into main-menu steps. A successful connection goes
 * straight to login(). A successful login starts a handshake, subscribes to the default room group
 * if it is missing, and asks for a version check; that check's callback then opens the lobby or
 * shows a version error. Failure events post a dialog to the render thread instead of touching the
 * stage from the event.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.symeza.net.client.SmartFoxClient;
import com.symeza.net.util.NetUtil;
import com.symeza.siguo.app.GameApp;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;
import sfs2x.client.requests.SubscribeRoomGroupRequest;

final class ConnectionEventListener
  implements IEventListener
{
  final MainMenuScreen menu;

  ConnectionEventListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }

  public final void dispatch(BaseEvent event)
  {
    if (NetUtil.isEvent(event, "connection"))
    {
      // Only a success argument equal to Boolean true counts as connected; any other value takes
      // the error path below.
      if (event.getArguments().get("success").equals(true))
      {
        // Login runs directly on the event's thread, not through postRunnable.
        this.menu.login();
        return;
      }
      Gdx.app.postRunnable(new ConnectErrorTask(this));
      return;
    }
    if (NetUtil.isEvent(event, "login"))
    {
      SmartFoxClient.getInstance().doHandShake(true, 10000L);
      if (!GameApp.getSmartFox().getRoomManager().containsGroup("default"))
        GameApp.getSmartFox().send(new SubscribeRoomGroupRequest("default"));
      // Version 1 is the same value connect() compares with getVersion(); VersionCheckCallback
      // picks between the lobby and the version-error dialog.
      GameApp.getClient().checkVersion("MilitaryChess4", 1, new VersionCheckCallback(this));
      return;
    }
    if (NetUtil.isEvent(event, "loginError"))
    {
      Gdx.app.postRunnable(new LoginErrorTask(this));
      return;
    }
    // A socket error, unlike a connection failure, asks the user to check the network.
    if (NetUtil.isEvent(event, "socketError"))
      Gdx.app.postRunnable(new NetworkCheckTask(this));
  }
}
