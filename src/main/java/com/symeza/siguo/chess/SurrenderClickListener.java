package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.BoardLayout;

/**
 * Click handler that plays the select sound and applies the first board layout to the game screen,
 * whatever actor was clicked.
 */
final class SurrenderClickListener
  implements ClickListener
{
  final ChessGameScreen screen;

  SurrenderClickListener(ChessGameScreen paramGameScreen) {
    this.screen = paramGameScreen;
  }
  
  @Override
  public final void click(Actor paramActor, float paramFloat1, float paramFloat2) {
    Assets.playSound(Assets.selectSound);
    ChessGameScreen.changeLayout(this.screen, BoardLayout.firstLayout);
  }
}
