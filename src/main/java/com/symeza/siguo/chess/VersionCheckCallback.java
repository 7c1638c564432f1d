/*
 * Receives the server's version-check result and posts the next step to the render thread: the
 * lobby on success, a version-error dialog on failure.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.Gdx;
import com.symeza.net.INetCallBack;

final class VersionCheckCallback
  implements INetCallBack
{
  final ConnectionEventListener owner;

  VersionCheckCallback(ConnectionEventListener owner)
  {
    this.owner = owner;
  }

  /**
   * Any failure leads to the version-error dialog, whatever its status or message.
   */
  public final void onFail(int status, String errorMsg)
  {
    Gdx.app.postRunnable(new ShowVersionErrorTask(this));
  }

  public final void onSucc(Object object)
  {
    Gdx.app.postRunnable(new EnterLobbyTask(this));
  }
}
