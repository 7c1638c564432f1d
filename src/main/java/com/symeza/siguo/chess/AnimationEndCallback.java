/*
 * Completion callback for a Scene2D action: once the animation ends it clears the chess screen's
 * selected piece and redraws the board.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

final class AnimationEndCallback implements OnActionCompleted
{
    final ChessGameScreen chessScreen;

    AnimationEndCallback(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void completed(Action action)
    {
        chessScreen.selectedPiece = null;
        chessScreen.redrawBoard();
    }
}
