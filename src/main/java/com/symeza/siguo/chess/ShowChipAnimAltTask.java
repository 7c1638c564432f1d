/*
 * Board move action whose completion callback places a piece image on the effect stage at a board
 * cell, unless Rules reports the cell blocked.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.action.MoveAction;

final class ShowChipAnimAltTask extends MoveAction {
	
	final GameScreen screen;
	ShowChipAnimAltTask(GameScreen theScreen, int row, int column, int state) {
		super(row, column, state, 0);
		screen = theScreen;
	}

	@Override
	public final void completed(Action action) {
		if (Rules.isNotBlocked(row, column)) {
			// state / 12 picks the image, so each block of twelve piece values shares one image.
			Image chip = new Image(Assets.paths[state / 12]);
			// Centers the image in a 45 by 31 area from boardToPixel's point: a 25-wide image gets
			// x offset (45 - 25) * 0.5 = 10.
			chip.x = GameScreen.boardToPixel(row, column)[0] + (45.0f - chip.width) * .5f;
			chip.y = GameScreen.boardToPixel(row, column)[1] + (31.0f - chip.height) * .5f;
			screen.effectStage.addActor(chip);
			}
	}	
}
