/*
 * Runnable that shows a losing result: it plays the lose sound, opens an end dialog, redraws the
 * board and hides the current player's turn marker.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;

final class LoseDialogTask implements Runnable
{
    final ChessGameScreen chessScreen;

    LoseDialogTask(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void run()
    {
        Assets.playSound(Assets.loseSound);
        // With fewer than four players online, the simple dialog with a return-to-lobby button is
        // used; with four or more, the result dialog is used.
        if (GameApp.getClient().onlineCount() < 4)
        {
            ChessGameScreen.showDialog(chessScreen, "继续努力", "返回大厅");
        }
        else
        {
            ChessGameScreen.showResultDialog(chessScreen, "继续努力");
        }
        chessScreen.redrawBoard();
        ChessGameScreen.hideTurnMarker(chessScreen, GameApp.getClient().curPlayNo);
    }
}
