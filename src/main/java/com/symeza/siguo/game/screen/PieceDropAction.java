/*
 * MoveAction whose completion handler adds an arrow image to owner.moveStage at the cell given by
 * row and column.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.action.MoveAction;

/** 动作完成后，在有效的终点格子上居中放一张图片 */
final class PieceDropAction extends MoveAction {
	final ChessBoardScreen owner; PieceDropAction(ChessBoardScreen owner, int row, int column, int piece, int direction) {
		super(row, column, piece, direction); this.owner = owner;
	}
	@Override public final void completed(Action action) {
		// Positions off the board get no image; direction, the step's direction 0-7, indexes Assets.arrows.
		if (Rules.isNotBlocked(row, column)) {
			Image image = new Image(Assets.arrows[direction]);
			// Centers the image in a cell 45 wide whose corner comes from gridToScreen. For
			// example, a 25-wide image gets an x offset of (45 - 25) * 0.5 = 10.
			image.x = owner.gridToScreen(row, column)[0] + (45.0f - image.width)*0.5f;
			// Same centering on a cell height of 31: a 21-high image sits (31 - 21) * 0.5 = 5
			// above the cell's y.
			image.y = owner.gridToScreen(row, column)[1] + (31.0f - image.height)*0.5f;
			owner.moveStage.addActor(image);
		}
	}
}
