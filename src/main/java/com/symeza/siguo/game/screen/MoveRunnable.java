package com.symeza.siguo.game.screen;

/**
 * Holds the moved piece's row, column and value and passes them as one array to
 * GameScreen.animateRemoteMove.
 */
final class MoveRunnable implements Runnable {
  final GameScreen screen;
  private final int row;
  private final int column;
  private final int piece;

  MoveRunnable(GameScreen screen, int row, int column, int piece) {
    this.screen = screen;
    this.row = row;
    this.column = column;
    this.piece = piece;
  }

  @Override
  public final void run() {
    screen.animateRemoteMove(new int[] { this.row, this.column, this.piece });
  }
}
