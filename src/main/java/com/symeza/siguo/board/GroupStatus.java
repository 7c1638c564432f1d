package com.symeza.siguo.board;

/**
 * Which seats are out of the offline game, indexed by seat.
 */
public final class GroupStatus {
    /**
     * Starts all false; being static, it keeps its values from one game to the next unless reset.
     */
    public static boolean[] defeated = new boolean[4];
}
