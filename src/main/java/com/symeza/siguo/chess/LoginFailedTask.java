/*
 * Posted when the host login started by the versus button fails; shows the login-failed dialog.
 */
package com.symeza.siguo.chess;

final class LoginFailedTask
  implements Runnable
{
  final OnlineLoginCallback owner;

  LoginFailedTask(OnlineLoginCallback owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.owner.menu.showDialog("登录失败", "确定");
  }
}
