/*
 * Receives the outcome of the host login started by the network button: success continues with the
 * menu's connect(), and failure posts a login-failed dialog.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.symeza.auth.core.ICallback;

final class NetworkLoginCallback
  implements ICallback
{
  final NetworkLoginClickListener owner;

  NetworkLoginCallback(NetworkLoginClickListener owner)
  {
    this.owner = owner;
  }

  public final void onFail(String message)
  {
    Gdx.app.postRunnable(new NetworkLoginFailedTask(this));
  }

  public final void onSucc(Object data)
  {
    // connect() runs on the thread that delivers this callback, not through postRunnable.
    this.owner.menu.connect();
  }
}
