package com.symeza.siguo.chess;

final class BoardRedrawTask implements Runnable
{
    final ChessGameScreen chessScreen;

    BoardRedrawTask(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void run()
    {
        chessScreen.redrawBoard();
    }
}
