/*
 * Applies the fixed BoardLayout.fifthLayout to the viewer's own seat when clicked. The static
 * LayoutScreen.layoutType chooses one of Board's four applyLayout methods for seats 0 to 3, and
 * other values apply nothing. The listener then clears selectedPiece and calls refreshBoard so the
 * new arrangement is drawn.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.BoardLayout;

    final class LayoutEClickListener
      implements ClickListener {

      LayoutEClickListener(LayoutScreen screen)
      {
        this.screen = screen;
      }

      @Override
      public void click(Actor actor, float f, float f1) {
        Assets.playSound(Assets.selectSound);
		final int[][] layout = BoardLayout.fifthLayout;

		if (LayoutScreen.layoutType == 0) {
			Board.applyLayoutFirst(layout);
		} else if (LayoutScreen.layoutType == 1) {
			Board.applyLayoutSecond(layout);
		} else if (LayoutScreen.layoutType == 2) {
			Board.applyLayoutThird(layout);
		} else if (LayoutScreen.layoutType == 3) {
			Board.applyLayoutFourth(layout);
		}
        screen.selectedPiece = null;
        screen.refreshBoard();
      }

      final LayoutScreen screen;
    }
