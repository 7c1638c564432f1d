/*
 * Checks MoveChooser.chooseMove(seat, grid copy). Its result is {fromRow, fromCol, toRow, toCol},
 * and it must move a piece of that seat, pass tryMove and leave Board.grid untouched. In two small
 * hand-built positions it must also pick the expected capture.
 */
package com.symeza.siguo.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.Array;
import com.symeza.siguo.asset.Board;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class MoveChooserTest {

    @Before
    public void emptyBoard() {
        Board.resetGrid(Board.grid, Board.initialGrid);
    }

    @Test
    public void eachAiSeatPlaysALegalMoveOfItsOwn() {
        // All four arms are filled with fresh generated layouts.
        Board.applyLayoutFirst(BoardRules.createLayout());
        Board.applyLayoutSecond(BoardRules.createLayout());
        Board.applyLayoutThird(BoardRules.createLayout());
        Board.applyLayoutFourth(BoardRules.createLayout());
        int[][] before = Board.copyGrid(Board.grid);
        for (int seat = 1; seat < 4; seat++) {
            int[] move = MoveChooser.chooseMove(seat, Board.copyGrid(Board.grid));
            // The chooser may work only on the copy it is given; Board.grid must stay as it was.
            assertTrue(Arrays.deepEquals(before, Board.grid));
            assertTrue(Board.grid[move[0]][move[1]] != -1);
            assertEquals(seat, Board.grid[move[0]][move[1]] / 12);
            // The chosen move must pass the same tryMove check that a player's move does.
            assertTrue(BoardRules.tryMove(new int[] {move[0], move[1]}, new int[] {move[2], move[3]}, Board.grid, seat));
        }
    }

    @Test
    public void aiTakesAFreePieceInsteadOfFearingEmptyCells() {
        Board.grid[6][12] = 12 + 2;
        Board.grid[6][14] = 4;
        Board.grid[16][8] = 9;
        Board.grid[0][8] = 24 + 9;
        // Seat 1's value 14 at (6,12) must take seat 0's value 4 at (6,14); the pieces at (16,8)
        // and (0,8) are the only others on the board.
        assertArrayEquals(new int[] {6, 12, 6, 14}, MoveChooser.chooseMove(1, Board.copyGrid(Board.grid)));
    }

    @Test
    public void aiPrefersTheCaptureThatKeepsItsOwnPiece() {
        Board.grid[15][8] = 1;
        Board.grid[16][9] = 4;
        Board.grid[0][8] = 24 + 9;
        Board.grid[14][8] = 12 + 10;
        Board.grid[16][10] = 12;
        // The engineer clears the mine and lives; the bomb would go down with the 师长.
        assertArrayEquals(new int[] {14, 8, 15, 8}, MoveChooser.chooseMove(1, Board.copyGrid(Board.grid)));
    }

    @Test
    public void engineerMovesOfferedToTheAiAreLegal() {
        Board.grid[10][10] = 10;
        Board.grid[9][11] = 12 + 9;
        Board.grid[8][11] = 8;
        Board.grid[10][11] = 8;
        Array<Move> moves = MoveGenerator.generateMoves(new int[] {10, 10}, Board.grid);
        // From (10,10) the value-10 piece is offered more than 20 destinations among the
        // surrounding pieces, and tryMove must accept each one for seat 0.
        assertTrue(moves.size > 20);
        for (int i = 0; i < moves.size; i++) {
            int[] to = {moves.get(i).getToRow(), moves.get(i).getToCol()};
            assertTrue(Arrays.toString(to), BoardRules.tryMove(new int[] {10, 10}, to, Board.grid, 0));
        }
    }
}
