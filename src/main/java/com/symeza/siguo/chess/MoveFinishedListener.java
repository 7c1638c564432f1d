package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Runs after the whole move sequence ends. It clears the selection and redraws from Board.grid.
 */
final class MoveFinishedListener
implements OnActionCompleted {

MoveFinishedListener(final LayoutScreen screen)
{
    this.screen = screen;
}

@Override
public void completed(Action event)
{
    screen.selectedPiece = null;
    screen.refreshBoard();
}

final LayoutScreen screen;
}
