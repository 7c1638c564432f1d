/*
 * Click handler that closes dialogs, sends a SmartFox leave request naming the screen's room, and
 * replaces the chess screen with a room list screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;

import sfs2x.client.requests.LeaveRoomRequest;

final class LeaveRoomClickListener implements ClickListener
{
    final ChessGameScreen chessScreen;

    LeaveRoomClickListener(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        Assets.playSound(Assets.selectSound);
        chessScreen.clearDialogs();
        // The request is sent without waiting, and the next line replaces the screen immediately.
        GameApp.getSmartFox().send(new LeaveRoomRequest(chessScreen.room));
        chessScreen.game.setScreen(new RoomListScreen(chessScreen.game));
    }
}
