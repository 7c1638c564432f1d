/*
 * Submits this player's starting arrangement: it drops any selection, marks the layout done, hides
 * the clicked actor and the layout buttons, and sends the seat's 30-cell block of Board.grid as
 * parallel row, column and level lists in a scapChess Action message. Each click adds one to the
 * screen's scapCount, and the click that makes it exactly 4 also starts play.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;

import java.util.ArrayList;
import java.util.List;

import sfs2x.client.requests.ObjectMessageRequest;

final class ScapChessClickListener implements ClickListener
{
    final ChessGameScreen chessScreen;

    ScapChessClickListener(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        Assets.playSound(Assets.selectSound);
        if (chessScreen.selectedPiece != null)
        {
            chessScreen.selectedPiece = null;
        }
        ChessGameScreen.markLayoutDone(chessScreen);
        chessScreen.scapCount++;
        actor.visible = false;
        ChessGameScreen.hideLayoutButtons(chessScreen);
        SFSObject parameters = SFSObject.newInstance();
        parameters.putUtfString("_MessageType", "Action");
        parameters.putUtfString("type", "scapChess");
        parameters.putLong("userType", chessScreen.mySeat);
        List<Long> py = new ArrayList<Long>();
        List<Long> px = new ArrayList<Long>();
        List<Long> pl = new ArrayList<Long>();
        int startX = 0;
        int startY = 0;
        // Start corners per seat: 0 at [11][6], 1 at [6][11], 2 at [0][6], 3 at [6][0]. Any other
        // seat fails both loop tests below, so empty lists are sent.
        if (chessScreen.mySeat == 0)
        {
            startX = 11;
            startY = 6;
        }
        else if (chessScreen.mySeat == 1)
        {
            startX = 6;
            startY = 11;
        }
        else if (chessScreen.mySeat == 2)
        {
            startX = 0;
            startY = 6;
        }
        else if (chessScreen.mySeat == 3)
        {
            startX = 6;
            startY = 0;
        }
        // Seats 0 and 2 read 6 first-index by 5 second-index cells; for example, seat 0 covers
        // grid[11..16][6..10].
        if (chessScreen.mySeat == 0 || chessScreen.mySeat == 2)
        {
            for (int i = startX; i < startX + 6; i++)
            {
                for (int j = startY; j < startY + 5; j++)
                {
                    // The row is converted with Board.convertRow, but the column j is sent unchanged.
                    py.add((long) Board.convertRow(i));
                    px.add((long) j);
                    // Levels are rebased by 12 per seat: for seat 2, a grid value of 27 is sent as
                    // 27 - 24 = 3.
                    pl.add((long) (Board.grid[i][j] - 12 * chessScreen.mySeat));
                }
            }
        }
        // Seats 1 and 3 read the transposed 5 by 6 block; for example, seat 1 covers
        // grid[6..10][11..16].
        if (chessScreen.mySeat == 1 || chessScreen.mySeat == 3)
        {
            for (int i = startX; i < startX + 5; i++)
            {
                for (int j = startY; j < startY + 6; j++)
                {
                    py.add((long) Board.convertRow(i));
                    px.add((long) j);
                    pl.add((long) (Board.grid[i][j] - 12 * chessScreen.mySeat));
                }
            }
        }
        // Entry k of each list describes one cell; scapXArray holds the second grid index and
        // scapYArray the converted first index.
        parameters.putLongArray("scapXArray", px);
        parameters.putLongArray("scapYArray", py);
        parameters.putLongArray("scapLevelArray", pl);
        GameApp.getSmartFox().send(new ObjectMessageRequest(parameters));
        chessScreen.redrawBoard();
        // The test is == rather than >=, so the start sequence runs only on the click that brings
        // the count to 4.
        if (chessScreen.scapCount == 4)
        {
            Assets.playSound(Assets.beginSound);
            // The isInit guard keeps an already initialised client from being set up again.
            if (!GameApp.getClient().isInit())
            {
                GameApp.getClient().init(chessScreen.room.getUserList(), chessScreen.roomData, chessScreen.mySeat);
            }
            if (GameApp.getClient().isMyTurn())
            {
                ChessGameScreen.startTurn(chessScreen);
            }
            chessScreen.updateTurnMarker(GameApp.getClient().curPlayNo);
            chessScreen.setRoomOpen();
        }
    }
}
