/*
 * Runnable that shows a winning result: it plays the win sound, opens an end dialog, redraws the
 * board and hides the current player's turn marker.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;

final class WinDialogTask implements Runnable
{
    final ChessGameScreen chessScreen;

    WinDialogTask(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void run()
    {
        Assets.playSound(Assets.winSound);
        // Below four players online, the simple dialog with a return-to-lobby button is shown; at
        // four or more, the result dialog is shown.
        if (GameApp.getClient().onlineCount() < 4)
        {
            ChessGameScreen.showDialog(chessScreen, "恭喜胜利", "返回大厅");
        }
        else
        {
            ChessGameScreen.showResultDialog(chessScreen, "恭喜胜利");
        }
        chessScreen.redrawBoard();
        ChessGameScreen.hideTurnMarker(chessScreen, GameApp.getClient().curPlayNo);
    }
}
