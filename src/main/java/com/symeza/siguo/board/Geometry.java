/*
 * Tests how sides relate on the board: isAlly treats equal sides, and sides two apart such as 0
 * and 2 or 1 and 3, as one team.
 */
package com.symeza.siguo.board;

/**
 * 几何判断
 *
 */
public final class Geometry {
    public static boolean isSafe(int row, int col) {
        if (row >= 11) {
            if (Board.flags[0]) {
            }
        } else if (row <= 5) {
            if (Board.flags[2]) {
            }
        } else if (col >= 11) {
            if (Board.flags[1]) {
            }
        } else if (col <= 5 && Board.flags[3]) {
        }

        return true;
    }

    public static boolean isAlly(int side, int other) {
        return Math.abs(other - side) == 2 || Math.abs(other - side) == 0;
    }
}
