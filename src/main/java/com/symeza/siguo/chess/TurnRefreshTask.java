/*
 * Runnable that refreshes the chess screen's turn marker for the client's current player number.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;

final class TurnRefreshTask implements Runnable
{
    final ChessGameScreen chessScreen;

    TurnRefreshTask(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void run()
    {
        chessScreen.updateTurnMarker(GameApp.getClient().curPlayNo);
    }
}
