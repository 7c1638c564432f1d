package com.symeza.siguo.game.screen;

/**
 * Thread that runs LayoutScreen.playAiTurn off the render thread. Nothing is returned to the
 * caller.
 */
final class AsyncRunner extends Thread {
  final LayoutScreen gameLogic;

  public AsyncRunner(LayoutScreen gameLogic) {
    this.gameLogic = gameLogic;
  }

  @Override
  public final void run() {
    this.gameLogic.playAiTurn();
  }
}
