package com.symeza.siguo.chess;

/**
 * Shows the login failure dialog after a loginError event.
 */
final class LoginErrorTask
  implements Runnable
{
  final ConnectionEventListener owner;

  LoginErrorTask(ConnectionEventListener paramConnectionEventListener)
  {
    this.owner = paramConnectionEventListener;
  }

  public final void run()
  {
    this.owner.menu.showDialog("登录失败", "确定");
  }
}
