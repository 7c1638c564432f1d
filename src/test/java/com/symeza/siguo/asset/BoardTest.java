/*
 * Checks how a layout is deployed into one seat's arm of the static 17×17 Board.grid and how each
 * seat's rotated view shows it. deploy clears the grid and then writes the layout through the
 * apply method for that seat. The first test compares every grid cell with the view through
 * Board.toBoardPosition. The second rebuilds a seat-3 deployment from the x, y and value lists
 * that placeRemotePieces takes.
 */
package com.symeza.siguo.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.symeza.siguo.board.BoardRules;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class BoardTest {

    private static void deploy(int seat, int[][] layout) {
        // Board.grid is static, so it is cleared before each deployment; without this, the
        // previous seat's pieces would stay on the board while the next seat is checked.
        Board.resetGrid(Board.grid, Board.initialGrid);
        if (seat == 0) Board.applyLayoutFirst(layout);
        if (seat == 1) Board.applyLayoutSecond(layout);
        if (seat == 2) Board.applyLayoutThird(layout);
        if (seat == 3) Board.applyLayoutFourth(layout);
    }

    @Test
    public void eachSeatDeploysInItsArmAndSeesItAtTheBottom() {
        // Each row is {first row, last row, first column, last column} of that seat's arm in
        // Board.grid; seat 0's arm is rows 11–16 and columns 6–10.
        int[][] arms = {{11, 16, 6, 10}, {6, 10, 11, 16}, {0, 5, 6, 10}, {6, 10, 0, 5}};
        int[][] layout = BoardLayout.firstLayout;
        for (int seat = 0; seat < 4; seat++) {
            deploy(seat, layout);
            int[][] view = Board.rotateForSide(Board.grid, seat);
            int inArm = 0;
            for (int r = 0; r < 17; r++) {
                for (int c = 0; c < 17; c++) {
                    int v = Board.grid[r][c];
                    if (v != -1 && r >= arms[seat][0] && r <= arms[seat][1] && c >= arms[seat][2] && c <= arms[seat][3]) {
                        inArm++;
                        // A piece's value divided by 12 gives its seat, because seat s adds 12·s
                        // to the layout value; for example 23 belongs to seat 1.
                        assertEquals(seat, v / 12);
                    }
                    // Screens draw path cell (x, y) at the view cell toBoardPosition(y, x) gives as (column, row).
                    int[] shown = Board.toBoardPosition(c, r, seat);
                    assertEquals(v, view[shown[1]][shown[0]]);
                }
            }
            // An arm has 6 × 5 = 30 cells: 25 hold pieces and five stay -1.
            assertEquals(25, inArm);
            for (int r = 0; r < 6; r++) {
                for (int c = 0; c < 5; c++) {
                    // Every seat sees its own arm in seat 0's place, rows 11–16 and columns 6–10,
                    // with 12·seat added to each layout value; seat 2's layout value 3 shows as
                    // 27, and -1 stays -1.
                    assertEquals(layout[r][c] == -1 ? -1 : layout[r][c] + 12 * seat, view[11 + r][6 + c]);
                }
            }
            // Turned, not mirrored: the next seat sits on the right of every view.
            int[] right = Board.toBoardPosition(8, 13, seat);
            int[] next = arms[(seat + 1) % 4];
            // The result is read as a (row, column) of Board.grid and must fall inside the next
            // seat's arm; for seat 3, the modulo wraps this to seat 0.
            assertTrue(right[0] >= next[0] && right[0] <= next[1] && right[1] >= next[2] && right[1] <= next[3]);
            int[] flag = Board.toBoardPosition(16, 9, seat);
            assertTrue(BoardRules.isHeadquarters(flag[0], flag[1]));
            // The cell must be a headquarters that holds this seat's layout value 11, for example
            // 35 for seat 2.
            assertEquals(12 * seat + 11, Board.grid[flag[0]][flag[1]]);
        }
    }

    @Test
    public void aDeploymentSentAsTheScreensSendItIsPlacedBack() {
        deploy(3, BoardLayout.secondLayout);
        // A copy is taken here because the grid is cleared below before it is rebuilt.
        int[][] sent = Board.copyGrid(Board.grid);
        List<Long> xs = new ArrayList<Long>();
        List<Long> ys = new ArrayList<Long>();
        List<Long> values = new ArrayList<Long>();
        for (int r = 6; r < 11; r++) {
            for (int c = 0; c < 6; c++) {
                // The loop covers seat 3's whole arm, rows 6–10 and columns 0–5, empty cells
                // included. Rows go through convertRow and values lose the 36 that seat 3 adds.
                ys.add((long) Board.convertRow(r));
                xs.add((long) c);
                values.add((long) (Board.grid[r][c] - 12 * 3));
            }
        }
        Board.resetGrid(Board.grid, Board.initialGrid);
        Board.placeRemotePieces(xs, ys, values, 3);
        // The test passes only if placeRemotePieces undoes both conversions and writes every cell
        // back as it was.
        assertTrue(java.util.Arrays.deepEquals(sent, Board.grid));
    }
}
