/*
 * Runnable that closes the chess screen's open dialogs and board popups, then resumes its
 * countdown.
 */
package com.symeza.siguo.chess;

final class BoardRefreshTask implements Runnable
{
    final ChessGameScreen chessScreen;

    BoardRefreshTask(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void run()
    {
        chessScreen.clearDialogs();
        chessScreen.clearBoardPopups();
        chessScreen.resumeCountdown();
    }
}
