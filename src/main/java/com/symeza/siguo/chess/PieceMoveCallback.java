/*
 * MoveAction subclass that, when the move action completes, places a piece image on the screen's
 * move stage at the stored row and column, unless Rules.isNotBlocked rejects that cell.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.action.MoveAction;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;

final class PieceMoveCallback extends MoveAction
{
    final ChessGameScreen chessScreen;

    PieceMoveCallback(ChessGameScreen screen, int row, int column, int state)
    {
        // The fourth MoveAction argument is fixed at 0 here.
        super(row, column, state, 0);
        chessScreen = screen;
    }

    @Override
    public final void completed(Action action)
    {
        if (Rules.isNotBlocked(this.row, this.column))
        {
            // state / 12 picks the image set per seat; piece levels are offset by 12 times
            // the seat number.
            Image pieceImage = new Image(Assets.paths[this.state / 12]);
            // Horizontal centring in a 45-wide cell; cellToScreen is called separately for x and
            // for y.
            pieceImage.x = ChessGameScreen.cellToScreen(this.row, this.column)[0] + 0.5f * (45.0f - pieceImage.width);
            // Vertical centring in a 31-high cell: a 21-high image sits 0.5 * (31 - 21) = 5 units
            // above the cell's y.
            pieceImage.y = ChessGameScreen.cellToScreen(this.row, this.column)[1] + 0.5f * (31.0f - pieceImage.height);
            chessScreen.moveStage.addActor(pieceImage);
        }
    }
}
