/*
 * Records a row, a column and the cell value that undoMove writes back.
 */
package com.symeza.siguo.board;

/**
 * 格子
 *
 */
public final class Cell {
    public int row;
    public int col;
    public int value;

    public Cell(int row, int col, int value) {
        this.row = row;
        this.col = col;
        this.value = value;
    }
}
