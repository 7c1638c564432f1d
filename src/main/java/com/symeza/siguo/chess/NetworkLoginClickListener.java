package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

/**
 * Same flow as the online button, but the lobby is RoomListScreen.
 */
final class NetworkLoginClickListener
  implements ClickListener
{
  final MainMenuScreen menu;

  NetworkLoginClickListener(MainMenuScreen paramMainMenuScreen)
  {
    this.menu = paramMainMenuScreen;
  }

  public final void click(Actor paramActor, float paramFloat1, float paramFloat2)
  {
    Assets.playSound(Assets.selectSound);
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
