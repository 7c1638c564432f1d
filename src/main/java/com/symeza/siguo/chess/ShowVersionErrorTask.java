/*
 * Posted when the version check fails; shows the version-error dialog through the main menu.
 */
package com.symeza.siguo.chess;

final class ShowVersionErrorTask
  implements Runnable
{
  final VersionCheckCallback owner;

  ShowVersionErrorTask(VersionCheckCallback owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.owner.menu.showVersionError();
  }
}
