/*
 * Click handler that closes dialogs, sends a SmartFox leave request for the screen's room, and
 * moves the player to a new room list screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;

import sfs2x.client.requests.LeaveRoomRequest;

final class LeaveGameClickListener implements ClickListener
{
    final ChessGameScreen chessScreen;

    LeaveGameClickListener(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        Assets.playSound(Assets.selectSound);
        chessScreen.clearDialogs();
        // The screen switch below does not wait for the server to answer this request.
        GameApp.getSmartFox().send(new LeaveRoomRequest(chessScreen.room));
        chessScreen.game.setScreen(new RoomListScreen(chessScreen.game));
    }
}
