package com.symeza.siguo.model;

/**
 * A cell of a path found by the rules: x is the grid's first index and y its second.
 */
public final class Point {
    public int x;
    public int y;

    /**
     * The no-argument form leaves both coordinates at 0.
     */
    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
