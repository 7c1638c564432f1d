/*
 * Click handler that starts a new game: it closes dialogs, sends an Admin restart message to the
 * server, resets the local client, and replaces the screen with a new ChessGameScreen for the same
 * seat, room id and room data.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.smartfoxserver.v2.entities.data.SFSObject;
import com.symeza.siguo.app.GameApp;
import com.symeza.siguo.asset.Assets;

import sfs2x.client.requests.ObjectMessageRequest;

final class RestartClickListener implements ClickListener
{
    final ChessGameScreen chessScreen;

    RestartClickListener(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        Assets.playSound(Assets.selectSound);
        chessScreen.clearDialogs();
        SFSObject parameters = SFSObject.newInstance();
        // The _MessageType and type keys tag the object message, the same pair used by the
        // scapChess Action message.
        parameters.putUtfString("_MessageType", "Admin");
        parameters.putUtfString("type", "restart");
        GameApp.getSmartFox().send(new ObjectMessageRequest(parameters));
        // The client is reset before the new screen is built, so anything that constructor reads
        // from GameApp.getClient() already sees the reset state.
        GameApp.getClient().restart();
        chessScreen.game.setScreen(new ChessGameScreen(chessScreen.game, chessScreen.mySeat, chessScreen.room.getId(), chessScreen.roomData));
    }
}
