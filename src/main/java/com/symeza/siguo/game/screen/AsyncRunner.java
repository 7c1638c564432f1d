package com.symeza.siguo.game.screen;

/**
 * Thread that runs LayoutScreen.playAiTurn off the render thread. Nothing is returned to the
 * caller.
 */
final class AsyncRunner extends Thread {
  final LayoutScreen screen;

  public AsyncRunner(LayoutScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    this.screen.playAiTurn();
  }
}
