/*
 * Handles taps on board pieces in two phases picked by the game screen's layoutFinished flag.
 * Before it is set, a first tap highlights a piece, and a tap on a different cell either swaps the
 * two cells in Board.grid when Rules.isExchangeAllowed permits or moves the highlight there. After
 * it is set, a tap can select a piece only while myTurn is true.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.ui.ItemSlot;

final class PieceClickListener implements ClickListener {

	final GameScreen board;

	PieceClickListener(final GameScreen board) {
		this.board = board;
	}

	public final void click(Actor actor, float x, float y) {

		if (!board.layoutFinished) {
			ItemSlot item = (ItemSlot) actor;
			// 如果已经选中的棋子不是自己
			if (board.selectedPiece != null
					&& !board.selectedPiece.isSameCell(item)) {

				// When Rules.isExchangeAllowed allows it the two cells swap states; otherwise the
				// highlight moves to this piece.
				if (!Rules.isExchangeAllowed(
						new int[] { board.selectedPiece.viewRow,
								board.selectedPiece.viewColumn,
								board.selectedPiece.state },
						new int[] { item.viewRow, item.viewColumn, item.state })) {

					// 切换原来选中的棋子
					if (board.selectedPiece != null)
						board.selectedPiece.icon
								.setRegion(Assets.pieces[board.playerSide]);

					// 切换为新的待选棋子
					item.icon.setRegion(Assets.blackPiece);
					board.selectedPiece = item;
				}
				else {
					// 否则交换两个棋子(摆阵时使用)
					Assets.playSound(Assets.selectSound);
					// The swap writes each slot's state into the other's row and column in
					// Board.grid; refreshBoard then redraws from the grid, and clearing
					// selectedPiece first means the next tap starts a new selection.
					Board.grid[board.selectedPiece.row][board.selectedPiece.column] = item
							.getState();
					Board.grid[item.row][item.column] = board.selectedPiece
							.getState();
					board.selectedPiece = null;
					board.refreshBoard();
				}

			}
			else {
				Assets.playSound(Assets.selectSound);
				// 选中一个棋子
				item.icon.setRegion(Assets.blackPiece);
				board.selectedPiece = item;
			}
		}
		else {
			// 布阵结束就可以接受下面的点击事件了
			// 还没轮到你走，你就不能点击
			if (board.myTurn) {
				// The old highlight is reset before the checks below, so tapping an excluded piece
				// still removes the highlight while selectedPiece keeps pointing at the old slot.
				if (board.selectedPiece != null)
					board.selectedPiece.icon
							.setRegion(Assets.pieces[board.playerSide]);
				ItemSlot item = (ItemSlot) actor;

				// 排除编号为 1 的棋子和被阻挡的位置
				if (item.getState() % 12 != 1
						&& !Rules.isHeadquarters(item.row, item.column)) {
					item.icon.setRegion(Assets.blackPiece);
					board.selectedPiece = item;
					Assets.playSound(Assets.selectSound);
				}
			}

		}

	}
}
