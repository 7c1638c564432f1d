/*
 * Runs when a scene2d action completes. The selection is nulled before redrawBoard, so the redraw
 * no longer finds a selected piece.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/** 清除选中的棋子并重绘棋盘 */
final class ClearSelectionCallback implements OnActionCompleted {
	final ChessBoardScreen owner; ClearSelectionCallback(ChessBoardScreen owner) { this.owner = owner; }
	@Override public final void completed(Action action) {
		owner.selectedPiece = null; owner.redrawBoard(); }
}
