/*
 * Checks movement, targeting and arrangement rules in BoardRules and Rules on the static
 * Board.grid, which emptyBoard clears before every test. move asks tryMove on behalf of the moving
 * piece's own seat (value / 12). Several checks in one test start from the same cell, so they rely
 * on tryMove leaving the pieces where they are. The last tests also check the layout generators
 * and compare the path lengths that BoardRules and Rules report.
 */
package com.symeza.siguo.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.symeza.siguo.asset.Board;
import com.symeza.siguo.asset.BoardLayout;
import com.symeza.siguo.asset.Rules;

import org.junit.Before;
import org.junit.Test;

public class BoardRulesTest {

    @Before
    public void emptyBoard() {
        Board.resetGrid(Board.grid, Board.initialGrid);
    }

    /** Asks the rules as the offline screen does, for the seat of the moving piece. */
    private static boolean move(int fr, int fc, int tr, int tc) {
        return BoardRules.tryMove(new int[] {fr, fc}, new int[] {tr, tc}, Board.grid, Board.grid[fr][fc] / 12);
    }

    @Test
    public void railsCarryFarAndCurvesTurnOneCorner() {
        Board.grid[13][6] = 6;
        // On column 6's rail, value 6 reaches (1,6) far away and (10,2) around one corner, but not
        // (6,3).
        assertTrue(move(13, 6, 1, 6));
        assertTrue(move(13, 6, 10, 2));
        assertFalse(move(13, 6, 6, 3));
        Board.grid[8][6] = 7;
        // A piece at (8,6) blocks rail travel past it, though (10,6) short of it is still
        // reachable.
        assertFalse(move(13, 6, 1, 6));
        assertTrue(move(13, 6, 10, 6));
        // An engineer turns at every junction; other pieces may not.
        Board.grid[15][10] = 10;
        assertTrue(move(15, 10, 6, 13));
        Board.grid[15][10] = 8;
        assertFalse(move(15, 10, 6, 13));
    }

    @Test
    public void offTheRailsOneStepWithDiagonalsOnlyAtCamps() {
        Board.grid[12][8] = 6;
        // Off the rails, (12,8) may go one step to (13,8), but not two steps and not diagonally to
        // (13,9).
        assertTrue(move(12, 8, 13, 8));
        assertFalse(move(12, 8, 14, 8));
        assertFalse(move(12, 8, 13, 9));
        Board.grid[11][8] = 6;
        // These diagonals succeed, unlike the one above, because of the camps the test name refers
        // to.
        assertTrue(move(11, 8, 12, 7));
        Board.grid[13][8] = 6;
        assertTrue(move(13, 8, 14, 9));
    }

    @Test
    public void targetsMustBeEnemiesOutsideCampsAndOnTheBoard() {
        Board.grid[11][7] = 5;
        Board.grid[11][8] = 2 * 12 + 9;
        // Seat 0 may not attack seat 2's piece (33), but it may attack seat 1's piece (21).
        assertFalse(move(11, 7, 11, 8));
        Board.grid[11][8] = 12 + 9;
        assertTrue(move(11, 7, 11, 8));
        Board.grid[12][7] = 3 * 12 + 9;
        // Seat 3's piece at (12,7) cannot be attacked there.
        assertFalse(move(11, 7, 12, 7));
        Board.grid[10][6] = 5;
        // (10,7) is refused as a destination even though it is empty.
        assertFalse(move(10, 6, 10, 7));
    }

    @Test
    public void minesFlagsAndHeadquartersNeverMove() {
        Board.grid[15][7] = 1;
        Board.grid[16][9] = 4;
        // Value 1 at (15,7), and any piece on the headquarters (16,9), get no generated moves at
        // all.
        assertEquals(0, MoveGenerator.generateMoves(new int[] {15, 7}, Board.grid).size);
        assertEquals(0, MoveGenerator.generateMoves(new int[] {16, 9}, Board.grid).size);
        assertTrue(BoardRules.isHeadquarters(16, 9));
        assertFalse(BoardRules.isHeadquarters(16, 8));
    }

    @Test
    public void swapsWhileArrangingKeepEachPieceWhereItMayStand() {
        // Each swap is checked both ways, so the pairs isolate one piece. Value 11 may stand on
        // (16,9) but not (11,6), value 1 on (16,8) but not (13,6), and value 0 on (14,6) but not
        // (11,6).
        assertFalse(swap(16, 7, 11, 11, 6, 9));
        assertTrue(swap(16, 7, 11, 16, 9, 9));
        assertFalse(swap(15, 6, 1, 13, 6, 8));
        assertTrue(swap(15, 6, 1, 16, 8, 8));
        assertFalse(swap(12, 6, 0, 11, 6, 8));
        assertTrue(swap(12, 6, 0, 14, 6, 8));
        assertFalse(swap(11, 6, 2, 16, 9, 9));
    }

    private static boolean swap(int r1, int c1, int v1, int r2, int c2, int v2) {
        return BoardRules.isExchangeAllowed(new int[] {r1, c1, v1}, new int[] {r2, c2, v2});
    }

    @Test
    public void createdAndPresetLayoutsAreLegalDeployments() {
        // 150 layouts come from each of the two generators, followed by the five presets.
        int[][][] layouts = new int[305][][];
        for (int i = 0; i < 150; i++) {
            layouts[i] = BoardRules.createLayout();
            layouts[150 + i] = Rules.createBoard();
        }
        layouts[300] = BoardLayout.firstLayout;
        layouts[301] = BoardLayout.secondLayout;
        layouts[302] = BoardLayout.thirdLayout;
        layouts[303] = BoardLayout.fourthLayout;
        layouts[304] = BoardLayout.fifthLayout;
        // counts[v] is how many pieces of value v a legal deployment holds, 25 in total.
        int[] counts = {2, 3, 1, 1, 2, 2, 2, 2, 3, 3, 3, 1};
        for (int[][] layout : layouts) {
            Board.applyLayoutFirst(layout);
            int[] seen = new int[12];
            for (int r = 11; r < 17; r++) {
                for (int c = 6; c < 11; c++) {
                    int v = Board.grid[r][c];
                    // A cell is empty exactly when it is a station.
                    assertEquals(Rules.isStation(r, c), v == -1);
                    if (v != -1) {
                        seen[v]++;
                        // Swapping a piece with itself asks only whether it may stand where it is.
                        assertTrue(r + "," + c + "=" + v, BoardRules.isExchangeAllowed(new int[] {r, c, v}, new int[] {r, c, v}));
                    }
                }
            }
            assertEquals(java.util.Arrays.toString(counts), java.util.Arrays.toString(seen));
        }
    }

    @Test
    public void engineerTakesTheShortestRailRoute() {
        Board.grid[5][9] = 10;
        assertTrue(move(5, 9, 15, 9));
        // Both path finders give 13 cells for this route.
        assertEquals(13, BoardRules.getPathList().size());
        assertTrue(Rules.canMove(new int[] {5, 9}, new int[] {15, 9}, Board.grid));
        assertEquals(13, Rules.getPath().size());
        assertTrue(Rules.canMove(new int[] {5, 9}, new int[] {5, 9}, Board.grid));
        // A move onto the piece's own cell is accepted with a one-cell path.
        assertEquals(1, Rules.getPath().size());
    }
}
