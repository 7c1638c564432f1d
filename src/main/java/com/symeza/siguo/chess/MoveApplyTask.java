package com.symeza.siguo.chess;

final class MoveApplyTask implements Runnable
{
    final ChessGameScreen chessScreen;

    private final int row;

    private final int column;

    private final int piece;

    MoveApplyTask(ChessGameScreen screen, int row, int column, int piece)
    {
        chessScreen = screen;
        this.row = row;
        this.column = column;
        this.piece = piece;
    }

    @Override
    public final void run()
    {
        // Bundles the start row, start column and piece value into the int array that
        // animateOpponentMove takes.
        ChessGameScreen.animateOpponentMove(chessScreen, new int[] { row, column, piece });
    }
}
