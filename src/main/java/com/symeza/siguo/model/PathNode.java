package com.symeza.siguo.model;

/**
 * A search node of the rules' A*: cost from the start plus the Manhattan estimate to the goal.
 */
public final class PathNode {
    public Point point;
    public PathNode parent;
    public int cost;
    public int estimate;

    public PathNode(Point point) {
        this.point = point;
    }

    /**
     * This is the search's ordering key: cost 3 and estimate 4 give a score of 7.
     */
    public int score() {
        return cost + estimate;
    }
}
