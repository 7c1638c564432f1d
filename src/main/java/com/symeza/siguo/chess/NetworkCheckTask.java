/*
 * Posted on a socket error; shows a dialog asking the user to check the network, with an OK
 * button.
 */
package com.symeza.siguo.chess;

final class NetworkCheckTask
  implements Runnable
{
  final ConnectionEventListener owner;

  NetworkCheckTask(ConnectionEventListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.menu.showDialog("请检查网络", "确定");
  }
}
