/*
 * Runnable that swaps in a new ChessGameScreen for the same seat, room id and room data, with no
 * server message and no client reset.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;

final class RestartScreenTask implements Runnable
{
    final ChessGameScreen chessScreen;

    RestartScreenTask(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void run()
    {
        chessScreen.game.setScreen(new ChessGameScreen(chessScreen.game, chessScreen.mySeat, chessScreen.room.getId(), chessScreen.roomData));
    }
}
