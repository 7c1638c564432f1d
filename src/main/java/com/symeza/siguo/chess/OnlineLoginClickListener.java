/*
 * Handles the versus button: plays the select sound, picks RoomListScreen2 as the next screen,
 * shows a loading dialog, then connects at once if authorized or opens the host login first.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class OnlineLoginClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  OnlineLoginClickListener(MainMenuScreen menu)
  {
    this.menu = menu;
  }

  public final void click(Actor actor, float x, float y)
  {
    Assets.playSound(Assets.selectSound);
    // Must be set before connect(), which opens it directly when the client is already logged in
    // with version 1.
    this.menu.nextScreen = new RoomListScreen2(this.menu.game);
    this.menu.showDialog("加载中...", "取消");
    if (this.menu.game.getAuth().isAuthorized())
    {
      this.menu.connect();
      return;
    }
    this.menu.game.getHost().showLogin(new OnlineLoginCallback(this));
  }
}
