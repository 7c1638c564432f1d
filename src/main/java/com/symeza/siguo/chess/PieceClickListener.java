/*
 * Handles clicks on board pieces in two phases that share the screen's selectedPiece field. Before
 * the layout is done, one click selects a piece and a click on another cell tries to swap the two
 * in Board.grid. After the layout, a click selects a movable piece, but only on the player's turn.
 * Selection is shown by switching the piece icon to the black piece image.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;

final class PieceClickListener
  implements ClickListener
{
  final ChessGameScreen screen;

  PieceClickListener(ChessGameScreen screen) {
    this.screen = screen;
  }
  
  @Override
  public final void click(Actor actor, float x, float y) {
    if (!this.screen.layoutDone) {
      ItemSlot piece = (ItemSlot)actor;
      
      // Clicking the selected cell again goes to the outer else branch, so the piece just stays
      // selected.
      if ((this.screen.selectedPiece != null) && (!this.screen.selectedPiece.isSameCell(piece))) {
        // The rules check takes row, column and state in view coordinates, but the grid write uses
        // model row and column.
        if (Rules.isExchangeAllowed(new int[] { this.screen.selectedPiece.viewRow, this.screen.selectedPiece.viewColumn, this.screen.selectedPiece.state }, new int[] { piece.viewRow, piece.viewColumn, piece.state })) {
          Assets.playSound(Assets.selectSound);
          // Both cells are written from the states read before either write, so the two pieces
          // trade places in Board.grid.
          Board.grid[this.screen.selectedPiece.row][this.screen.selectedPiece.column] = piece.getState();
          Board.grid[piece.row][piece.column] = this.screen.selectedPiece.getState();
          this.screen.selectedPiece = null;
          this.screen.redrawBoard();
        } else {
          // When a swap is refused, the old selection gets its seat image back and the clicked
          // piece becomes the selection.
          if (this.screen.selectedPiece != null) {
            this.screen.selectedPiece.icon.setRegion(Assets.pieces[this.screen.mySeat]);
          }
          piece.icon.setRegion(Assets.blackPiece);
          this.screen.selectedPiece = piece;
        }
      } else {
        Assets.playSound(Assets.selectSound);
        piece.icon.setRegion(Assets.blackPiece);
        this.screen.selectedPiece = piece;
      }
    } else if (this.screen.myTurn)
    {
      if (this.screen.selectedPiece != null) {
        this.screen.selectedPiece.icon.setRegion(Assets.pieces[this.screen.mySeat]);
      }
      ItemSlot piece = (ItemSlot)actor;
      // Pieces whose state modulo 12 is 1 cannot be picked, so state 13 is skipped because 13 % 12
      // = 1. Pieces in a headquarters cell cannot be picked either. The old selection is
      // un-highlighted above in either case.
      if ((piece.getState() % 12 != 1) && (!Rules.isHeadquarters(piece.row, piece.column))) {
        piece.icon.setRegion(Assets.blackPiece);
        this.screen.selectedPiece = piece;
        Assets.playSound(Assets.selectSound);
      }
    }
  }
}
