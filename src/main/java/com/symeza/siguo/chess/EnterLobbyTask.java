/*
 * Runs on the render thread once the version check succeeds and switches the game to the screen
 * stored in the menu's nextScreen.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;

final class EnterLobbyTask
  implements Runnable
{
  final VersionCheckCallback owner;

  EnterLobbyTask(VersionCheckCallback owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.owner.menu.game.setScreen(this.owner.owner.menu.nextScreen);
  }
}
