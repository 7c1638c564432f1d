/*
 * Drops a path marker on the screen's effect stage when one step of a move animation completes.
 * LayoutScreen.tap creates one listener per step, carrying that step's cell and the moving piece's
 * value. A marker is drawn only where BoardRules.isPassable accepts the cell, and it is centred in
 * a 45 by 31 box at cellPosition.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.board.BoardRules;
import com.symeza.siguo.action.MoveAction;

final class PieceArrivalListener extends MoveAction
{

   PieceArrivalListener(final LayoutScreen screen, int row, int column, int state)
   {
       super(row, column, state,0);
       this.screen = screen;
   }

   @Override
   public void completed(Action action) {
       if(BoardRules.isPassable(row, column))     {
           // state / 12 picks the marker image for the moving piece's seat.
           Image image = new Image(Assets.paths[state / 12]);
           // A marker 25 px wide, for example, is shifted (45 - 25) * 0.5 = 10 px right of the
           // cell's left edge.
           image.x = (45F - image.width) * 0.5F + LayoutScreen.cellPosition(row, column)[0];
           image.y = (31F - image.height) * 0.5F + LayoutScreen.cellPosition(row, column)[1];
           screen.effectStage.addActor(image);
       }
   }

   final LayoutScreen screen;
}
