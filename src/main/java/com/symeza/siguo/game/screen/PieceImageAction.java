/*
 * Completion handler for a MoveAction. It drops the arrow picked by direction onto
 * owner.moveStage, centered in the target cell; the code matches PieceDropAction.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.action.MoveAction;

/** 动作完成后，在有效的终点格子上居中放一张图片 */
final class PieceImageAction extends MoveAction {
	final ChessBoardScreen owner; PieceImageAction(ChessBoardScreen owner, int row, int column, int piece, int direction) {
		super(row, column, piece, direction); this.owner = owner;
	}
	@Override public final void completed(Action action) {
		// Cells that Rules.isNotBlocked rejects get no arrow.
		if (Rules.isNotBlocked(row, column)) {
			// direction, the step's direction 0-7, indexes Assets.arrows.
			Image image = new Image(Assets.arrows[direction]);
			// Offset from the gridToScreen corner of a 45 by 31 cell. For example, a 15-wide arrow
			// starts (45 - 15) * 0.5 = 15 right of the cell's x.
			image.x = owner.gridToScreen(row, column)[0] + (45.0f - image.width)*0.5f;
			image.y = owner.gridToScreen(row, column)[1] + (31.0f - image.height)*0.5f;
			owner.moveStage.addActor(image);
		}
	}
}
