/*
 * Click handler for a cancel button: it plays the select sound and closes the chess screen's
 * dialogs, leaving the game and the room as they are.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class CancelClickListener implements ClickListener
{
    final ChessGameScreen chessScreen;

    CancelClickListener(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        Assets.playSound(Assets.selectSound);
        chessScreen.clearDialogs();
    }
}
