/*
 * Handles taps on board pieces in two phases: before boardLocked is set, the player swaps two of
 * their own pieces by tapping one and then another; after it is set, on the player's turn, a tap
 * only picks the piece to move. The pick lives in GameScreen.selectedPiece and is drawn with
 * blackPiece, and a replaced pick gets its owner's region from Assets.pieces back.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.ItemSlot;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;

final class PieceClickListener2 implements ClickListener {

	final GameScreen board;
	
	PieceClickListener2(GameScreen screen) {
		board = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		if (!board.boardLocked) {
			/* 锁前操作：换位 */
			ItemSlot item = (ItemSlot) actor;
			
			if (board.selectedPiece == null || board.selectedPiece.isSameCell(item)) {
				Assets.playSound(Assets.selectSound);
				item.icon.setRegion(Assets.blackPiece);
				board.selectedPiece = item;
				
			} else {
				int[] chooseItem = new int[] {
					board.selectedPiece.viewRow,
					board.selectedPiece.viewColumn,
					board.selectedPiece.state
				};
				
				int[] putItem = new int[] {
					item.viewRow,
					item.viewColumn,
					item.state
				};
				
				// Owner is state/12, so state 14 is player 1; tapping another owner's piece only
				// moves the highlight to it.
				if ((chooseItem[2]/12) != (putItem[2]/12)) {
					if (board.selectedPiece != null) {
						board.selectedPiece.icon.setRegion(Assets.pieces[board.selectedPiece.state/12]);
					}
					item.icon.setRegion(Assets.blackPiece);
					board.selectedPiece = item;

				} else if (Rules.isExchangeAllowed(chooseItem, putItem)){
					Assets.playSound(Assets.selectSound);
					
					/* 互换位置 */
					Board.grid[board.selectedPiece.row][board.selectedPiece.column] = item.getState();
					Board.grid[item.row][item.column] = board.selectedPiece.getState(); 
					board.selectedPiece = null;
					
					board.drawBoard();
					
				} else {
					if (board.selectedPiece != null) {
						board.selectedPiece.icon.setRegion(Assets.pieces[board.selectedPiece.state/12]);
					}
					item.icon.setRegion(Assets.blackPiece);
					board.selectedPiece = item;
				}
			}
			
		} else {
			/* 上锁后操作：选择要走的棋子 */
			if (board.myTurn) {
				ItemSlot item = (ItemSlot) actor;
				// Only the current player's own pieces can be picked, and not ones with state%12
				// == 1 or ones in a headquarters cell.
				if (GameApp.getClient().curPlayNo == item.state/12) {
					/* 不可移动的棋子不能选 */
					if (item.getState()%12 == 1) return;
					if (Rules.isHeadquarters(item.row, item.column)) return;
					
					if (board.selectedPiece != null) {
						board.selectedPiece.icon.setRegion(Assets.pieces[item.state/12]);
					}
					item.icon.setRegion(Assets.blackPiece);
					board.selectedPiece = item;
					Assets.playSound(Assets.selectSound);
				}
			}
		}
	}
}
