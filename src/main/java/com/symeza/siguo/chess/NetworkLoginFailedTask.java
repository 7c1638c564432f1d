/*
 * Posted when the host login started by the network button fails; shows the login-failed dialog.
 */
package com.symeza.siguo.chess;

final class NetworkLoginFailedTask
  implements Runnable
{
  final NetworkLoginCallback owner;

  NetworkLoginFailedTask(NetworkLoginCallback owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.owner.menu.showDialog("登录失败", "确定");
  }
}
