package com.symeza.siguo.game.screen;

final class OnlineCountRunnable implements Runnable {
  final GameScreen screen;

  OnlineCountRunnable(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void run() {
    screen.remapUserSeats(); // a user back from a reconnect has a new user id
    // Overlay and popups are cleared before resuming, so play restarts with no dialogs left open.
    screen.clearOverlay();
    screen.clearBoardPopups();
    screen.cancelOfflineCountdown();
  }
}
