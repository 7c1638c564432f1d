/*
 * Click handler for the layout picker: it plays the selection sound, then has the chess game
 * screen switch the board to the first preset layout.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.BoardLayout;

final class FirstLayoutClickListener
  implements ClickListener
{
  final ChessGameScreen screen;

  FirstLayoutClickListener(ChessGameScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public final void click(Actor actor, float x, float y) {
    Assets.playSound(Assets.selectSound);
    ChessGameScreen.changeLayout(this.screen, BoardLayout.firstLayout);
  }
}
