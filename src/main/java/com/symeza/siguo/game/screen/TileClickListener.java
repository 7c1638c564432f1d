/*
 * Handles taps on board cells in two phases, sharing the selection through screen.selectedPiece.
 * Before layoutFinished, a second tap swaps two cells' states in Board.grid when both are in the
 * same state / 12 group and Rules.isExchangeAllowed agrees. Otherwise the tapped cell becomes the
 * selection. Afterwards, and only on the local turn, a tap only selects an own piece.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.ui.ItemSlot;

final class TileClickListener implements ClickListener {
	final ChessBoardScreen screen;

	TileClickListener(ChessBoardScreen chessBoardScreen) {
		screen = chessBoardScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		if (!screen.layoutFinished) {
			ItemSlot itemSlot = (ItemSlot) actor;
			if (screen.selectedPiece == null || screen.selectedPiece.isSameCell(itemSlot)) {
				Assets.playSound(Assets.selectSound);
				itemSlot.icon.setRegion(Assets.blackPiece);
				screen.selectedPiece = itemSlot;
				return;
			}
			// The rule check uses view coordinates and states, e.g. states 25 and 30 both give
			// group 2, while 36 gives group 3 and only moves the selection.
			int[] selected = { screen.selectedPiece.viewRow, screen.selectedPiece.viewColumn, screen.selectedPiece.state };
			int[] tapped = { itemSlot.viewRow, itemSlot.viewColumn, itemSlot.state };
			if ((selected[2]/12) != (tapped[2]/12)) {
				if (screen.selectedPiece != null) {
					screen.selectedPiece.icon.setRegion(Assets.pieces[screen.selectedPiece.state / 12]);
				}
				itemSlot.icon.setRegion(Assets.blackPiece);
				screen.selectedPiece = itemSlot;
				return;
			}
			if (!Rules.isExchangeAllowed(selected, tapped)) {
				if (screen.selectedPiece != null) {
					screen.selectedPiece.icon.setRegion(Assets.pieces[screen.selectedPiece.state / 12]);
				}
				itemSlot.icon.setRegion(Assets.blackPiece);
				screen.selectedPiece = itemSlot;
				return;
			}
			Assets.playSound(Assets.selectSound);
			// Each cell takes the other's state in Board.grid. The selection is then cleared and
			// the board redrawn.
			Board.grid[screen.selectedPiece.row][screen.selectedPiece.column] = itemSlot.getState();
			Board.grid[itemSlot.row][itemSlot.column] = screen.selectedPiece.getState();
			screen.selectedPiece = null;
			screen.redrawBoard();
		} else if (screen.myTurn) {
			ItemSlot itemSlot = (ItemSlot) actor;
			// Groups are compared with curPlayNo, e.g. with curPlayNo 1, state 13 is in group 1
			// but 13 % 12 = 1, so it is not selected.
			if (GameApp.getClient().curPlayNo == itemSlot.state / 12 && itemSlot.getState() % 12 != 1 && !Rules.isHeadquarters(itemSlot.row, itemSlot.column)) {
				if (screen.selectedPiece != null) {
					screen.selectedPiece.icon.setRegion(Assets.pieces[itemSlot.state / 12]);
				}
				itemSlot.icon.setRegion(Assets.blackPiece);
				screen.selectedPiece = itemSlot;
				Assets.playSound(Assets.selectSound);
			}
		}
	}
}
