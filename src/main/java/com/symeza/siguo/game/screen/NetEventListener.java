/*
 * Passes every SmartFox event straight to GameScreen.handleEvent, on the thread that dispatched
 * it.
 */
package com.symeza.siguo.game.screen;

import sfs2x.client.core.BaseEvent;
import sfs2x.client.core.IEventListener;

final class NetEventListener implements IEventListener {
  final GameScreen screen;

  NetEventListener(GameScreen screen) {
    this.screen = screen;
  }

  @Override
  public final void dispatch(BaseEvent evt) {
    this.screen.handleEvent(evt);
  }
}
