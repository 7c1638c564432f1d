/*
 * Board move action whose completion callback adds a centered piece image to the effect stage at
 * the cell, skipped when Rules reports the cell blocked.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.action.MoveAction;

final class ShowChipAnimTask extends MoveAction {
	
	final GameScreen screen;
	
	ShowChipAnimTask(GameScreen theScreen, int row, int column, int state) {
		super(row, column, state, 0);
		screen = theScreen;
	}

	@Override
	public final void completed(Action action) {
		if (Rules.isNotBlocked(row, column)) {
			// state / 12 picks the image, so pieces 0 to 11 share image 0 and 12 to 23 share image
			// 1.
			Image chip = new Image(Assets.paths[state / 12]);
			chip.x = GameScreen.boardToPixel(row, column)[0] + (45.0f - chip.width) * .5f;
			// Vertical centering in the 31-high area: a 21-high image gets (31 - 21) * 0.5 = 5
			// added to the cell's y.
			chip.y = GameScreen.boardToPixel(row, column)[1] + (31.0f - chip.height) * .5f;
			screen.effectStage.addActor(chip);
		}      
    }	
}
