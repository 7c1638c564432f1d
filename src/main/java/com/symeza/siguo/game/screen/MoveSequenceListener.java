/*
 * Called when an action completes: clears the screen's selected piece, then refreshes the board.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class MoveSequenceListener implements OnActionCompleted {
  final GameScreen screen;

  MoveSequenceListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void completed(Action action) {
    this.screen.selectedPiece = null;
    this.screen.refreshBoard();
  }
}
