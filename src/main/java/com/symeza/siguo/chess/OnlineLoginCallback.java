/*
 * Receives the outcome of the host login started by the versus button: success calls the menu's
 * connect(), and failure posts LoginFailedTask.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.symeza.auth.core.ICallback;

final class OnlineLoginCallback
  implements ICallback
{
  final OnlineLoginClickListener owner;

  OnlineLoginCallback(OnlineLoginClickListener owner)
  {
    this.owner = owner;
  }

  public final void onFail(String message)
  {
    Gdx.app.postRunnable(new LoginFailedTask(this));
  }

  public final void onSucc(Object data)
  {
    this.owner.menu.connect();
  }
}
