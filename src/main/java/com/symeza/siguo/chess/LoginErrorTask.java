/*
 * Posted on a loginError event; shows the login-failed dialog with an OK button.
 */
package com.symeza.siguo.chess;

final class LoginErrorTask
  implements Runnable
{
  final ConnectionEventListener owner;

  LoginErrorTask(ConnectionEventListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.menu.showDialog("登录失败", "确定");
  }
}
