package com.symeza.siguo.game.screen;

/**
 * Holds three ints and passes them, in constructor order, as one array to GameScreen.animateRemoteMove.
 */
final class MoveRunnable implements Runnable {
  final GameScreen screen;
  private final int firstIndex;
  private final int secondIndex;
  private final int thirdIndex;

  MoveRunnable(GameScreen screen, int firstIndex, int secondIndex, int thirdIndex) {
    this.screen = screen;
    this.firstIndex = firstIndex;
    this.secondIndex = secondIndex;
    this.thirdIndex = thirdIndex;
  }

  @Override
  public final void run() {
    screen.animateRemoteMove(new int[] { this.firstIndex, this.secondIndex, this.thirdIndex });
  }
}
