/*
 * Keeps a shared 17×17 board of ints, where -1 marks an empty cell, plus static helpers that list,
 * apply and undo moves on any grid passed in. Each row's playable columns come from lineStart and
 * lineEnd. applyMove settles a clash through MoveGenerator.comparePriority, and undoMove writes
 * back the cell values stored in the Move.
 */
package com.symeza.siguo.board;

import com.badlogic.gdx.utils.Array;

/**
 * 棋盘
 *
 */
public final class Board {
	public static int[][] grid;
	public static boolean[] flags = new boolean[4];
	static {
		grid = new int[17][17];
	}

	/**
	 * Gathers moves for side and its ally: a piece counts when its side differs from side by 0 or
	 * 2, so side 1 also moves side 3's pieces.
	 */
	public static Array<Move> teamMoves(int side, int[][] grid) {
		Array<Move> teamMoves = new Array<Move>();
		for (int row = 0; row < 17; ++row) {
			for (int col = lineStart(row), ending = lineEnd(row); col < ending; ++col) {
				// Dividing by 12 gives the owning side. Empty cells of -1 are skipped.
				int value = grid[row][col] / 12;
				if (grid[row][col] != -1 && (Math.abs(side - value) == 2 || Math.abs(side - value) == 0)) {
					Array<Move> moves = MoveGenerator.generateMoves(new int[] {
							row, col }, grid);
					if (moves != null && moves.size > 0) {
						teamMoves.addAll(moves, 0, moves.size);
					}
				}
			}
		}

		return teamMoves;
	}

	public static void applyMove(Move move, int[][] grid) {
		if (move != null) {
			Cell from = move.getFrom();
			Cell to = move.getTo();
			// 1001/1002: 走到目标格, 1003: 双方同归, 1004: 己方被吃
			switch (MoveGenerator.comparePriority(new int[] { from.row, from.col }, new int[] { to.row, to.col }, grid)) {
			case 1001:
			case 1002:
				grid[to.row][to.col] = grid[from.row][from.col];
				break;
			case 1003:
				grid[to.row][to.col] = -1;
				break;
			case 1004:
				break;
			default:
				return;
			}

			// Reached only for codes 1001 to 1004; any other code returns early and leaves both
			// cells unchanged.
			grid[from.row][from.col] = -1;
		}
	}

	/**
	 * Replaces each dest row with a clone of the src row, so later edits to dest never reach src;
	 * dest needs at least src.length rows.
	 */
	public static void copyBoard(int[][] dest, int[][] src) {
		for (int i = 0, n = src.length; i < n; ++i) {
			dest[i] = src[i].clone();
		}
	}

	/**
	 * Rows 6 to 10 span columns 0 to 16; every other row spans only columns 6 to 10, since the end
	 * is exclusive.
	 */
	public static int lineEnd(int row) {
		return (row >= 6 && row < 11 || row >= 17) ? 17 : 11;
	}

	/**
	 * 某个方得到所有的移动
	 * 
	 * @param side
	 *            哪一方
	 * @param grid
	 *            地图
	 * @return 所有的移动
	 */
	public static Array<Move> movesForSide(int side, int[][] grid) {
		Array<Move> moves = new Array<Move>();
		for (int row = 0; row < 17; ++row) {
			for (int col = lineStart(row), ending = lineEnd(row); col < ending; ++col) {
				if (grid[row][col] != -1 && side == grid[row][col] / 12) {
					Array<Move> moves1 = MoveGenerator.generateMoves(new int[] {
							row, col }, grid);
					if (moves1 != null && moves1.size > 0) {
						moves.addAll(moves1, 0, moves1.size);
					}
				}
			}
		}

		return moves;
	}

	public static void undoMove(Move move, int[][] grid) {
		if (move != null) {
			Cell from = move.getFrom();
			Cell to = move.getTo();
			grid[from.row][from.col] = from.value;
			grid[to.row][to.col] = to.value;
		}
	}

	public static int lineStart(int row) {
		return ((row >= 6 && row < 11) || row >= 17) ? 0 : 6;
	}
	
}
