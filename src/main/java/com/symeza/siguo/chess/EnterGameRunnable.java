/*
 * Task that moves from the lobby to a chess game screen, built from the player's seat, the last
 * joined room's id and the server's game data.
 */
package com.symeza.siguo.chess;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.symeza.siguo.app.GameApp;

final class EnterGameRunnable
  implements Runnable
{
  final RoomListScreen screen;
  private final String seatIndex;
  private final ISFSObject gameData;
  
  EnterGameRunnable(RoomListScreen screen, String seatIndex, ISFSObject gameData)
  {
    this.screen = screen;
    this.seatIndex = seatIndex;
    this.gameData = gameData;
  }
  
  @Override
  public final void run() {
    // The seat comes in as text; parseInt throws if it is null or not a number.
    this.screen.game.setScreen(new ChessGameScreen(this.screen.game, Integer.parseInt(this.seatIndex), GameApp.getSmartFox().getLastJoinedRoom().getId(), this.gameData));
  }
}
