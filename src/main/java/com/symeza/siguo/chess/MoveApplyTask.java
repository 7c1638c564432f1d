package com.symeza.siguo.chess;

final class MoveApplyTask implements Runnable
{
    final ChessGameScreen chessScreen;

    private final int coordX;

    private final int coordY;

    private final int coordLevel;

    MoveApplyTask(ChessGameScreen screen, int x, int y, int level)
    {
        chessScreen = screen;
        coordX = x;
        coordY = y;
        coordLevel = level;
    }

    @Override
    public final void run()
    {
        // Bundles the stored x, y and level into the int array that applyMove takes.
        ChessGameScreen.animateOpponentMove(chessScreen, new int[] { coordX, coordY, coordLevel });
    }
}
