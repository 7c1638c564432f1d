package com.symeza.siguo.asset;

import java.util.List;

/**
 * The live board that the rules read and write, indexed [row][column]. A cell holds -1 when empty
 * or off the board, otherwise seat * 12 + rank. Seat 0 owns rows 11-16, seat 1 columns 11-16,
 * seat 2 rows 0-5 and seat 3 columns 0-5. Each seat sees the board turned so that its own arm is
 * at the bottom.
 */
public final class Board {
    /**
     * One shared array; a new game overwrites it in place with resetGrid, so references to it stay
     * valid.
     */
    public static int[][] grid = new int[17][17];
    /** The empty board that a new game starts from. */
    public static int[][] initialGrid = new int[17][17];
    /** Piece names by rank. */
    public static String[] pieceNames = {"炸弹", "地雷", "司令", "军长", "师长", "旅长", "团长", "营长", "连长", "排长", "工兵", "军旗"};

    static {
        for (int r = 0; r < 17; r++) {
            for (int c = 0; c < 17; c++) {
                initialGrid[r][c] = -1;
            }
        }
        // The live grid starts as a copy of the all-empty board.
        resetGrid(grid, initialGrid);
    }

    public static void resetGrid(int[][] dest, int[][] src) {
        for (int r = 0; r < src.length; r++) {
            // Copies into dest's existing rows, so dest must be at least as large as src in both
            // directions.
            System.arraycopy(src[r], 0, dest[r], 0, src[r].length);
        }
    }

    public static int[][] copyGrid(int[][] src) {
        int[][] copy = new int[src.length][];
        for (int r = 0; r < src.length; r++) {
            // Cloning each int row gives a deep copy; later writes to the copy never reach src.
            copy[r] = src[r].clone();
        }
        return copy;
    }

    public static void applyLayoutFirst(int[][] layout) {
        applyLayout(layout, 0);
    }

    public static void applyLayoutSecond(int[][] layout) {
        applyLayout(layout, 1);
    }

    public static void applyLayoutThird(int[][] layout) {
        applyLayout(layout, 2);
    }

    public static void applyLayoutFourth(int[][] layout) {
        applyLayout(layout, 3);
    }

    /**
     * Puts a 6x5 layout, row 0 the front row, into the seat's arm; -1 stays empty.
     */
    private static void applyLayout(int[][] layout, int side) {
        for (int r = 0; r < 6; r++) {
            for (int c = 0; c < 5; c++) {
                // Cell (11 + r, 6 + c) is the bottom arm in the seat's view. E.g. seat 2, r = 0, c
                // = 0: view (11, 6) is board (5, 10), inside its rows 0-5.
                int[] cell = toBoardPosition(11 + r, 6 + c, side);
                // E.g. rank 3 for seat 2 is stored as 27.
                grid[cell[0]][cell[1]] = layout[r][c] == -1 ? -1 : layout[r][c] + 12 * side;
            }
        }
    }

    /**
     * The board as the seat sees it, its own arm at the bottom.
     */
    public static int[][] rotateForSide(int[][] board, int side) {
        int[][] view = new int[17][17];
        for (int r = 0; r < 17; r++) {
            for (int c = 0; c < 17; c++) {
                int[] cell = toBoardPosition(r, c, side);
                view[r][c] = board[cell[0]][cell[1]];
            }
        }
        return view;
    }

    /**
     * Turns a cell of the seat's view into the board cell under it. Called with row and column
     * swapped, it turns a board cell into the view's (column, row).
     */
    public static int[] toBoardPosition(int row, int column, int side) {
        // Any side other than 1-3 is treated as seat 0 and maps unchanged.
        switch (side) {
            case 1:
                return new int[] {16 - column, row};
            case 2:
                return new int[] {16 - row, 16 - column};
            case 3:
                return new int[] {column, 16 - row};
            default:
                return new int[] {row, column};
        }
    }

    /**
     * Row index counted from the bottom, as the screens place cells and as messages carry rows;
     * applied twice it gives the row back.
     */
    public static int convertRow(int row) {
        return 16 - row;
    }

    /**
     * Takes every piece of a seat that is out off the board.
     */
    public static void removePlayer(int side) {
        for (int r = 0; r < 17; r++) {
            for (int c = 0; c < 17; c++) {
                // The -1 test is needed because -1 / 12 is 0 in Java, so empty cells would
                // otherwise count as seat 0's.
                if (grid[r][c] != -1 && grid[r][c] / 12 == side) {
                    grid[r][c] = -1;
                }
            }
        }
    }

    /**
     * Places another seat's deployment as its "scapChess" message carries it: columns, converted
     * rows and values less 12 per seat.
     */
    public static void placeRemotePieces(List<Long> xs, List<Long> ys, List<Long> values, int side) {
        for (int i = 0; i < xs.size(); i++) {
            // The lists must be the same length; ys are flipped back with convertRow, while xs are
            // used as is.
            grid[convertRow(ys.get(i).intValue())][xs.get(i).intValue()] = values.get(i).intValue() + 12 * side;
        }
    }
}
