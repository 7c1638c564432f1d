/*
 * Runnable posted when a connection attempt fails; it shows the connection-error dialog with an OK
 * button on the main menu.
 */
package com.symeza.siguo.chess;

final class ConnectErrorTask
  implements Runnable
{
  final ConnectionEventListener owner;

  ConnectErrorTask(ConnectionEventListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.menu.showDialog("连接错误", "确定");
  }
}
