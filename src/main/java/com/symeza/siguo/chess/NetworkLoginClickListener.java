/*
 * Handles the network button: plays the select sound, picks RoomListScreen as the next screen,
 * shows a loading dialog, then connects right away if already authorized or asks the host to log
 * in first.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class NetworkLoginClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  NetworkLoginClickListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }

  public final void click(Actor actor, float x, float y)
  {
    Assets.playSound(Assets.selectSound);
    // Set before connect(), which may switch to it at once when already logged in.
    this.menu.nextScreen = new RoomListScreen(this.menu.game);
    this.menu.showDialog("加载中...", "取消");
    if (this.menu.game.getAuth().isAuthorized())
    {
      this.menu.connect();
      return;
    }
    this.menu.game.getHost().showLogin(new NetworkLoginCallback(this));
  }
}
