/*
 * Move-step callback that marks a passable step cell with a direction arrow on
 * LayoutScreen.moveStage when its animation step completes, in the same way as PieceImageAction2.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.action.MoveAction;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.board.BoardRules;

final class TileImageAction extends MoveAction {
    final LayoutScreen owner;

    TileImageAction(LayoutScreen owner, int row, int column, int state,
            int direction) {
        super(row, column, state, direction);
        this.owner = owner;
    }

    @Override
    public final void completed(Action action) {
        if (BoardRules.isPassable(row, column)) {
            // direction, the step's direction 0-7, indexes Assets.arrows.
            Image img = new Image(Assets.arrows[direction]);
            // The arrow is centred in a 45 by 31 cell; e.g. a 21-high image gets y equal to the
            // cell's y plus (31 - 21) / 2 = 5.
            img.x = LayoutScreen.cellPosition(row, column)[0] + (45 - img.width) * 0.5f;
            img.y = LayoutScreen.cellPosition(row, column)[1] + (31 - img.height) * 0.5f;
            owner.moveStage.addActor(img);
        }
    }
}
