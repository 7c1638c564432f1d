/*
 * Plays one automatic move per click. MoveChooser picks a move from a copy of Board.grid for the
 * seat given by the advanced turn counter, the move is applied through BoardRules, and the board
 * is redrawn.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import com.symeza.siguo.asset.Board;
import com.symeza.siguo.board.BoardRules;
import com.symeza.siguo.board.MoveChooser;

final class TurnClickListener
implements ClickListener
{
TurnClickListener(final LayoutScreen screen)
{
    this.screen = screen;
}

@Override
public void click(Actor actor, float f, float f1) {
    // The increment happens before the modulo. Starting from 0, the seats chosen are 1, 2 and 3;
    // the counter then resets to 0 and the cycle repeats. The move array holds source row, source
    // column, destination row and destination column.
    int[] move = MoveChooser.chooseMove(++screen.turnNum % 4, Board.copyGrid(Board.grid));
    int[] src = { move[0], move[1], Board.grid[move[0]][move[1]]};
    // Both cells carry the values from Board.grid before applyMove runs.
    int[] dest = { move[2], move[3], Board.grid[move[2]][move[3]]};
    System.out.println("turnNum=" + screen.turnNum);
    BoardRules.applyMove(src, dest);
    screen.refreshBoard();
    // The counter never exceeds 3; this turnNum is also what tap passes to tryMove.
    if (screen.turnNum == 3) {
        screen.turnNum = 0;
    }
}

final LayoutScreen screen;
}
