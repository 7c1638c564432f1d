/*
 * Picks a move for one side by a one-ply lookahead. It copies the given grid into the shared
 * Board.grid, then tries each of that side's moves there, scores it with Searcher.negamax for the
 * next side, and undoes it. The result is {fromRow, fromCol, toRow, toCol}.
 */
package com.symeza.siguo.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;

/**
 * 走子选择器
 *
 */
public final class MoveChooser {
    public static int[] chooseMove(int side, int[][] grid) {
        int[] bestmove = new int[4];
        Searcher search = new Searcher();
        Board.copyBoard(Board.grid, grid);
        long start = System.currentTimeMillis();
        Array<Move> moves = Board.movesForSide(side, Board.grid);
        System.out.println("第一次时间为："+(System.currentTimeMillis()-start));
        int scores[] = new int[moves.size];
        for (int i = 0; i < moves.size; i++) {
            Board.applyMove(moves.get(i), Board.grid);
            // The score is taken from the next side's view, so the lowest score is kept as best
            // for side.
            scores[i] = search.negamax(1, (side + 1) % 4,
                    Integer.MIN_VALUE, Integer.MAX_VALUE, Board.grid, true);
            Board.undoMove(moves.get(i),  Board.grid);
        }
        
        int beta = Integer.MAX_VALUE;
        int chosen = 0;
        for (int i = 0; i < scores.length; i++) {
            // Ties are broken at random: a draw of 1 keeps the earlier move and a draw of 0 takes
            // the later one, so for scores {5, 3, 3} either index 1 or index 2 is chosen.
            if (MathUtils.random(1) == 1) {
                if (scores[i] < beta) {
                    beta = scores[i];
                    chosen = i;
                }
            } else {
                if (scores[i] <= beta) {
                    beta = scores[i];
                    chosen = i;
                }
            }
        }
        // A side with no move passes its turn: the all-zero move starts off the board, which
        // BoardRules.tryMove refuses.
        if (moves.size == 0) return bestmove;
        bestmove[0] = moves.get(chosen).getFromRow();
        bestmove[1] = moves.get(chosen).getFromCol();
        bestmove[2] = moves.get(chosen).getToRow();
        bestmove[3] = moves.get(chosen).getToCol();
        System.out.println("chosen=" + chosen + ";{" + bestmove[0] + ","
                + bestmove[1] + "},{" + bestmove[2] + "," + bestmove[3] + "}");
        moves.clear();
        return bestmove;
    }
}
