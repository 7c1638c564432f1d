/*
 * Completion callback built on MoveAction's row, column and direction: when Rules.isNotBlocked
 * holds for the cell, it adds an arrow image for the direction to animStage, centred in a 45 by 31
 * box at the cell's screen position.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.action.MoveAction;

final class StepEndListener extends MoveAction {

	final GameScreen board;

	StepEndListener(GameScreen board, int row, int column, int piece,
			int direction) {
		super(row, column, piece, direction);
		this.board = board;
	}

	public final void completed(Action a) {
		if (Rules.isNotBlocked(row, column)) {
			Image image = new Image(Assets.arrows[direction]);
			// Centring example: an arrow 25 wide gets an x offset of (45 - 25) * 0.5 = 10 from the
			// cell's screen x.
			image.x = GameScreen.boardToScreen(row, column)[0]
					+ (45.0f - image.width) * 0.5f;
			image.y = GameScreen.boardToScreen(row, column)[1]
					+ (31.0f - image.height)
					* 0.5f;
			board.animStage.addActor(image);
		}
	}
}
