/*
 * MoveAction subclass whose completion handler adds a piece image to the screen's move stage at
 * the cell given at construction, but only when Rules.isNotBlocked accepts that cell. The image
 * comes from Assets.paths[state / 12].
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.action.MoveAction;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;

final class OpponentMoveCallback extends MoveAction
{
    final ChessGameScreen chessScreen;

    OpponentMoveCallback(ChessGameScreen screen, int row, int column, int state)
    {
        // The fourth MoveAction argument is always 0 for this callback.
        super(row, column, state, 0);
        chessScreen = screen;
    }

    @Override
    public final void completed(Action action)
    {
        if (Rules.isNotBlocked(this.row, this.column))
        {
            Image pieceImage = new Image(Assets.paths[this.state / 12]);
            // Centres the image in a 45 by 31 cell: a 35-wide image gets x = cell x + 0.5 * (45 -
            // 35) = cell x + 5.
            pieceImage.x = ChessGameScreen.cellToScreen(this.row, this.column)[0] + 0.5f * (45.0f - pieceImage.width);
            pieceImage.y = ChessGameScreen.cellToScreen(this.row, this.column)[1] + 0.5f * (31.0f - pieceImage.height);
            chessScreen.moveStage.addActor(pieceImage);
        }
    }
}
