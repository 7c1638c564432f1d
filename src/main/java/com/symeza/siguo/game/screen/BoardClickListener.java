/*
 * Handles taps on board cells in two stages, chosen by LayoutScreen.layoutFinished: during layout
 * it picks pieces and swaps their grid states, and during play, while canTap is set, it picks a
 * movable piece. The picked cell is kept in owner.selectedPiece and shown by switching its icon to
 * Assets.blackPiece; a normal piece icon is restored with Assets.pieces[LayoutScreen.playerSide].
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.board.BoardRules;
import com.symeza.siguo.ui.ItemSlot;

final class BoardClickListener implements ClickListener {
    final LayoutScreen owner;

    BoardClickListener(LayoutScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        // While layoutFinished is false, one tap picks a piece and a tap on another piece swaps the
        // two grid states if BoardRules allows it.
        if (!owner.layoutFinished) {
            ItemSlot tappedItem = (ItemSlot) actor;
            // A first tap, or a second tap on the already picked cell, picks the tapped cell
            // without checking any rule.
            if (owner.selectedPiece == null || owner.selectedPiece.isSameCell(tappedItem)) {
                Assets.playSound(Assets.selectSound);
                tappedItem.icon.setRegion(Assets.blackPiece);
                owner.selectedPiece = tappedItem;
            } else if (!BoardRules.isExchangeAllowed(new int[] {
                    owner.selectedPiece.viewRow, owner.selectedPiece.viewColumn, owner.selectedPiece.state
            }, new int[] {
                    tappedItem.viewRow, tappedItem.viewColumn, tappedItem.state
            })) {
                // When BoardRules refuses the exchange, the pick moves to the tapped cell and the
                // old cell gets its normal icon back.
                if (owner.selectedPiece != null) {
                    owner.selectedPiece.icon.setRegion(Assets.pieces[LayoutScreen.playerSide]);
                }
                tappedItem.icon.setRegion(Assets.blackPiece);
                owner.selectedPiece = tappedItem;
            } else {
                Assets.playSound(Assets.selectSound);
                // The swap writes into Board.grid by row and column, while the rule check above
                // used viewRow and viewColumn; rebuildBoard is then called so the shown board
                // follows the new grid.
                Board.grid[owner.selectedPiece.row][owner.selectedPiece.column] = tappedItem.getState();
                Board.grid[tappedItem.row][tappedItem.column] = owner.selectedPiece.getState();
                owner.selectedPiece = null;
                owner.rebuildBoard();
            }
        } else if (owner.canTap) {
            // In play, the previous pick's icon is restored before the new tap is judged.
            if (owner.selectedPiece != null) {
                owner.selectedPiece.icon.setRegion(Assets.pieces[LayoutScreen.playerSide]);
            }
            ItemSlot tappedItem = (ItemSlot) actor;
            // Only a piece whose state % 12 is not 1 and that is not on a headquarters can be
            // selected.
            if (tappedItem.getState() % 12 != 1 && !BoardRules.isHeadquarters(tappedItem.row, tappedItem.column)) {
                tappedItem.icon.setRegion(Assets.blackPiece);
                owner.selectedPiece = tappedItem;
                Assets.playSound(Assets.selectSound);
            }
        }
    }
}
