package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.board.BoardRules;
import com.symeza.siguo.ui.ItemSlot;

/**
 * An own piece on the offline screen: before 准 备, a click on a second piece swaps the two when
 * the rules allow it; afterwards a movable piece becomes the selection that tap() moves.
 */
final class LayoutPieceClickListener implements ClickListener {
	final LayoutScreen screen;

	LayoutPieceClickListener(LayoutScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		ItemSlot piece = (ItemSlot) actor;
		ItemSlot selected = screen.selectedPiece;
		if (!screen.started) {
			// A swap needs an earlier selection on another cell and the rules' approval; the rules
			// get view coordinates, the grid gets row and column.
			if (selected != null && !selected.isSameCell(piece) && BoardRules.isExchangeAllowed(
					new int[] { selected.viewRow, selected.viewColumn, selected.state },
					new int[] { piece.viewRow, piece.viewColumn, piece.state })) {
				Assets.playSound(Assets.selectSound);
				Board.grid[selected.row][selected.column] = piece.getState();
				Board.grid[piece.row][piece.column] = selected.getState();
				screen.selectedPiece = null;
				screen.refreshBoard();
				return;
			}
		} else if (!screen.tapEnabled || piece.getState() % 12 == 1 || BoardRules.isHeadquarters(piece.row, piece.column)) {
			return;
		}
		// A refused swap also reaches here and just moves the selection to this piece.
		if (selected != null) {
			selected.icon.setRegion(Assets.pieces[LayoutScreen.layoutType]);
		}
		Assets.playSound(Assets.selectSound);
		piece.icon.setRegion(Assets.blackPiece);
		screen.selectedPiece = piece;
	}
}
