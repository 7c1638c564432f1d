/*
 * Replaces the current screen with a new GameScreen for the same game, side, room id and seat
 * data.
 */
package com.symeza.siguo.game.screen;


final class RestartRunnable implements Runnable {
  final GameScreen screen;

  RestartRunnable(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    this.screen.game.setScreen(new GameScreen(this.screen.game, this.screen.playerSide, this.screen.room.getId(), this.screen.seatData));
  }
}
