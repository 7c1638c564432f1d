/*
 * Click handler that plays the select sound and asks the chess screen to show its exit dialog;
 * nothing is sent to the server at this step.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;

final class ExitDialogClickListener implements ClickListener
{
    final ChessGameScreen chessScreen;

    ExitDialogClickListener(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        Assets.playSound(Assets.selectSound);
        chessScreen.showExitDialog();
    }
}
