/*
 * Click handler that plays the select sound and hands BoardLayout.secondLayout to
 * ChessGameScreen.changeLayout for this screen.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.BoardLayout;

final class SecondLayoutClickListener implements ClickListener
{
    final ChessGameScreen chessScreen;

    SecondLayoutClickListener(ChessGameScreen screen)
    {
        chessScreen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y)
    {
        Assets.playSound(Assets.selectSound);
        // changeLayout is static, so the target screen is passed in explicitly as the first
        // argument.
        ChessGameScreen.changeLayout(chessScreen, BoardLayout.secondLayout);
    }
}
