/*
 * Completion callback that ends a turn: it redraws the board, hides the old marker, advances the
 * client to the next player, starts our turn if due, and shows the new marker.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.symeza.siguo.app.GameApp;

final class TurnEndCallback implements OnActionCompleted
{
    final ChessGameScreen chessScreen;

    TurnEndCallback(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void completed(Action action)
    {
        chessScreen.redrawBoard();
        // This must run before turnToNextPlayer, while curPlayNo still names the player whose turn
        // is ending.
        ChessGameScreen.hideTurnMarker(chessScreen, GameApp.getClient().curPlayNo);
        GameApp.getClient().turnToNextPlayer();
        if (GameApp.getClient().isMyTurn())
        {
            ChessGameScreen.startTurn(chessScreen);
        }
        chessScreen.updateTurnMarker(GameApp.getClient().curPlayNo);
    }
}
