/*
 * Applies the movement and combat rules of a 17 by 17 board held in Board.grid, which is indexed
 * [x][y] and stores -1 for an empty square or a piece value whose owner is value / 12 and whose
 * rank is value % 12. tryMove decides whether a piece can reach a square without changing the
 * grid, and records the squares it passed in pathList, which getPathList exposes. applyMove then
 * changes the grid and plays a sound. For straight or curved runs along the track lines, tryMove
 * first rebuilds the shared static blockMask, so every call overwrites the mask, the search lists
 * and the path left by the one before. createLayout and isExchangeAllowed cover setting up a side
 * of 30 slots.
 */
package com.symeza.siguo.board;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;
import com.symeza.siguo.model.PathNode;
import com.symeza.siguo.model.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BoardRules {

    /**
     * Track mask indexed [row][col] in the coordinates given by toPosition: 0 is open and 1 is
     * blocked. tryMove rewrites every cell of it before it is read.
     */
    public static int[][] blockMask = new int[17][17];
    /**
     * Copy of blockMask that the rank 10 path search reads.
     */
    public static int[][] searchGrid = new int[17][17];
    /**
     * Search frontier, kept ordered by insertSorted. It is set to null once the goal is reached
     * and is recreated by the next search.
     */
    static List<PathNode> openSet;
    static List<PathNode> closedSet;
    /**
     * Squares of the most recent tryMove. It stays null until a first path point is added.
     */
    static List<Point> pathList;

    /**
     * Returns the live list and not a copy, so the next tryMove clears or replaces its contents.
     * It may be null if tryMove has not yet added a point.
     */
    public static List<Point> getPathList() {
        return pathList;
    }

    /**
     * Follows parent links from the goal back to the start, so the new list is goal-first. tryMove
     * reverses it when converting it to board squares.
     */
    private static void buildPath(PathNode node) {
        PathNode current;
        pathList = new ArrayList<>();
        current = node;

        do {
            pathList.add(new Point(current.point.x, current.point.y));
            current = current.parent;
        } while (current != null);

    }

    /**
     * Keeps the existing list object when there is one and only replaces its elements with those
     * of cells.
     */
    private static void setPathList(List<Point> cells) {
        if (pathList == null)
            pathList = new ArrayList<>();
        pathList.clear();
        Iterator<Point> iterator = cells.iterator();
        while (true) {
            if (!iterator.hasNext())
                return;

            Point next = iterator.next();
            pathList.add(next);
        }
    }

    /**
     * Each array holds x, y and the piece value. Java's % keeps the sign, so an empty target value
     * of -1 gives toRank -1 and the piece simply moves. The branch order decides overlapping
     * cases. A false result leaves the grid unchanged. That happens only when a rank 11 piece
     * attacks or is attacked by anything other than a move onto an empty square.
     */
    public static boolean applyMove(int[] from, int[] to) {
        boolean result;
        int fromRank = from[2] % 12;
        int toRank = to[2] % 12;
        if (toRank == -1) {
            result = true;
            Board.grid[to[0]][to[1]] = from[2];
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.moveSound);
        } else if (fromRank == 0 && toRank != 11) {
            result = true;
            Board.grid[to[0]][to[1]] = -1;
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.showFlagSound);
        } else if (fromRank != 10 && fromRank != 11 && toRank == 1) {
            result = true;
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.eatSound);
        } else if (fromRank == 10 && toRank == 1) {
            result = true;
            Board.grid[to[0]][to[1]] = from[2];
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.eatSound);
        } else if (fromRank == 11 || toRank == 11) {
            result = false;
        } else if (toRank == 0) {
            result = true;
            Board.grid[to[0]][to[1]] = -1;
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.showFlagSound);
        } else if (fromRank == toRank) {
            result = true;
            Board.grid[to[0]][to[1]] = -1;
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.showFlagSound);
        } else if (fromRank < toRank) {
            result = true;
            Board.grid[to[0]][to[1]] = from[2];
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.eatSound);
        } else if (fromRank > toRank) {
            result = true;
            Board.grid[from[0]][from[1]] = -1;

            Assets.playSound(Assets.eatSound);
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Matches by coordinates rather than by object, because the search builds a fresh PathNode for
     * every neighbour it looks at.
     */
    private static boolean containsPosition(List<PathNode> list, PathNode node) {
        Iterator<PathNode> iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext())
                return false;

            PathNode next = iterator.next();
            if (next.point.x == node.point.x) {
                if (next.point.y == node.point.y) {
                    return true;
                }
            }
        }
    }

    public static boolean hasCommander(int player) {
        // Looks for that player's rank 2 value. For player 2 that is 2 * 12 + 2 = 26. The scan
        // stops at the first match.
        int toSearch = player * 12 + 2;
        for (int i = 0; i < 17; i++) {
            for (int j = 0; j < 17; j++) {
                if (Board.grid[i][j] == toSearch) {
                    return true;
                }
            }
        }

        return false;
    }

    // Maps a board coordinate to the search mask, leaving gap columns/rows at 5 and 11.
    private static Point toPosition(int x, int y) {
        Point position = new Point();
        // For example, board 5 maps to mask 4 and board 6 to mask 6, while board 10 stays 10 and
        // board 11 maps to 12. Board 0 would give -1 and board 16 would give 17. tryMove only
        // passes coordinates from 1 to 15 here, either from its fill loop or from squares where
        // isOnTrack holds.
        if (x <= 5)
            position.x = x - 1;
        else {
            if (x >= 11)
                position.x = x + 1;
            else
                position.x = x;
        }
        if (y <= 5)
            position.y = y - 1;
        else {
            if (y >= 11)
                position.y = y + 1;
            else
                position.y = y;
        }
        return position;
    }

    /**
     * Returns false for the twelve squares where one coordinate is 7 or 9 and the other is 6, 8 or
     * 10. It returns true everywhere else, including (7,7).
     */
    public static boolean isPassable(int x, int y) {
        boolean passable;
        if ((x == 6 || x == 8 || x == 10) && (y == 7 || y == 9))
            passable = false;
        else if ((x == 7 || x == 9) && (y == 6 || y == 8 || y == 10))
            passable = false;
        else
            passable = true;

        return passable;
    }

    /**
     * Placement limits by rank: rank 0 only where x < 5 or x > 11, rank 1 only in x 0, 1, 15 or
     * 16, rank 2 anywhere except the headquarters, and rank 11 only on the headquarters (x 0 or
     * 16, y 7 or 9). Any other rank may go anywhere.
     */
    private static boolean isAllowedSquare(int x, int y, int rank) {
        boolean allowed;
        // For ranks 0 and 1 only x is checked, so y makes no difference to them.
        if (rank == 0) {
            if (x <= 11 && x >= 5)
                allowed = false;
            else
                allowed = true;
        } else if (rank == 1) {
            if (x < 15 && x > 1)
                allowed = false;
            else
                allowed = true;
        } else if (rank == 2) {
            allowed = true;
            if ((x == 0 || x == 16) && (y == 7 || y == 9))
                allowed = false;
        } else if (rank == 11) {
            if ((x == 0 || x == 16) && (y == 7 || y == 9))
                allowed = true;
            else
                allowed = false;
        } else {
            allowed = true;
        }

        return allowed;
    }

    /**
     * True for the stations, five in each of the four arms, symmetric about x = 8 and y = 8.
     * tryMove refuses to attack an occupied one and allows diagonal single steps onto or
     * off one.
     */
    private static boolean isStation(int x, int y) {
        return ((x == 7 || x == 9)
                && (y == 2 || y == 4 || y == 12 || y == 14))
                || (x == 8 && (y == 3 || y == 13))
                || ((x == 2 || x == 4 || x == 12 || x == 14) && (y == 7 || y == 9))
                || ((x == 3 || x == 13) && y == 8);
    }

    /**
     * Eight squares, two at the far end of each arm. The four with x 0 or 16 are the only squares
     * isAllowedSquare gives to rank 11.
     */
    public static boolean isHeadquarters(int x, int y) {
        return ((x == 0 || x == 16) && (y == 7 || y == 9))
                || ((x == 7 || x == 9) && (y == 0 || y == 16));
    }

    /**
     * Checks each piece against the square it would move to. For example, rank 11 at (0,7) swapped
     * with rank 5 at (1,7): rank 5 on (0,7) is allowed, but rank 11 on (1,7) is not, so the result
     * is false.
     */
    public static boolean isExchangeAllowed(int[] from, int[] to) {
        boolean fromAllowed = isAllowedSquare(from[0], from[1], to[2] % 12);
        boolean toAllowed = isAllowedSquare(to[0], to[1], from[2] % 12);
        return fromAllowed && toAllowed;
    }

    /**
     * The track is the union of long lines at x 6 or 10 and at y 6 or 10 (from 1 to 15), plus
     * short cross segments at 1, 5, 8, 11 and 15 that run only across the 6 to 10 band. So (8,1)
     * is on the track, but (8,2) is not.
     */
    private static boolean isOnTrack(int x, int y) {
        return ((x == 6 || x == 10) && y > 0 && y < 16)
                || ((y == 1 || y == 5 || y == 8 || y == 11 || y == 15)
                        && x >= 6
                        && x <= 10)
                || ((y == 6 || y == 10) && x > 0 && x < 16)
                || ((x == 1 || x == 5 || x == 8 || x == 11 || x == 15)
                        && y >= 6
                        && y <= 10);
    }

    /**
     * Keeps the search from reading outside the 17 by 17 arrays when it expands cells on the mask
     * border.
     */
    private static boolean inBounds(Point cell) {
        return cell.x >= 0 && cell.x < 17 && cell.y >= 0 && cell.y < 17;
    }

    /**
     * Builds a random 6 by 5 setup, read row-major through a 30-slot array. free marks the slots
     * that still need a rank, and every slot ends with a rank or -1 for empty.
     */
    public static int[][] createLayout() {
        int[] pieces = new int[30];
        // These starting values are overwritten for every slot that is still free when the rank
        // draw below runs. Only the five -1 entries survive as they are.
        pieces[1] = 1;
        pieces[2] = 2;
        pieces[3] = 3;
        pieces[4] = 4;
        pieces[5] = 5;
        pieces[6] = -1;
        pieces[7] = 7;
        pieces[8] = -1;
        pieces[9] = 9;
        pieces[10] = 10;
        pieces[11] = 11;
        pieces[12] = -1;
        pieces[13] = 13;
        pieces[14] = 14;
        pieces[15] = 15;
        pieces[16] = -1;
        pieces[17] = 17;
        pieces[18] = -1;
        pieces[19] = 19;
        pieces[20] = 20;
        pieces[21] = 21;
        pieces[22] = 22;
        pieces[23] = 23;
        pieces[24] = 24;
        pieces[25] = 25;
        pieces[26] = 26;
        pieces[27] = 27;
        pieces[28] = 28;
        pieces[29] = 29;
        int[][] layout = new int[6][5];

        int size = 30;
        boolean[] free = new boolean[size];

        for (int i = 0; i < free.length; ++i)
            free[i] = true;

        // Slots 6, 8, 12, 16 and 18 stay empty. In the layout these are row 1 columns 1 and 3, row
        // 2 column 2, and row 3 columns 1 and 3.
        free[6] = false;
        free[8] = false;
        free[12] = false;
        free[16] = false;
        free[18] = false;
        // MathUtils.random(100) returns 0 to 100 inclusive, so this branch is taken for 51 of the
        // 101 values. Either way, rank 11 goes in the last row at column 1 (slot 26) or column 3
        // (slot 28). Rank 1 goes on its left, right and upper neighbours, and rank 9 goes in the
        // other of those two columns.
        if (MathUtils.random(100) % 2 == 0) {
            free[21] = false;
            pieces[21] = 1;
            free[25] = false;
            pieces[25] = 1;
            free[26] = false;
            pieces[26] = 11;
            free[27] = false;
            pieces[27] = 1;
            free[28] = false;
            pieces[28] = 9;
        } else {
            free[23] = false;
            pieces[23] = 1;
            free[27] = false;
            pieces[27] = 1;
            free[28] = false;
            pieces[28] = 11;
            free[29] = false;
            pieces[29] = 1;
            free[26] = false;
            pieces[26] = 9;
        }

        int rand;
        // Places two rank 0 pieces in slots 5 to 24, that is rows 1 to 4, so row 0 never holds
        // rank 0. The loop retries random picks until it hits a free slot.
        for (int placed = 0; placed < 2; ++placed) {
            rand = MathUtils.random(5, 24);

            while (free[rand] == false) {
                rand = MathUtils.random(5, 24);
            }
            free[rand] = false;
            pieces[rand] = 0;
        }

        IntArray ranks = new IntArray();

        ranks.add(2);
        ranks.add(3);
        ranks.add(4);
        ranks.add(4);
        ranks.add(5);
        ranks.add(5);
        ranks.add(6);
        ranks.add(6);
        ranks.add(7);
        ranks.add(7);
        ranks.add(8);
        ranks.add(8);
        ranks.add(8);
        ranks.add(9);
        ranks.add(9);
        ranks.add(10);
        ranks.add(10);
        ranks.add(10);
        // There are 18 ranks to share, and exactly 18 slots are left free: 30 minus 5 empty, 5
        // fixed and 2 rank 0. So the list is used up on the last draw. rand is always the last
        // valid index, and MathUtils.random(rand) includes it.
        rand = ranks.size - 1;
        for (int i = 0; i < pieces.length; ++i) {

            if (free[i]) {
                int index = MathUtils.random(rand);
                pieces[i] = ranks.get(index);
                ranks.removeIndex(index);
                rand -= 1;
                free[i] = false;
            }

        }
        for (int row = 0; row < layout.length; ++row) {
            for (int col = 0; col < layout[0].length; ++col) {
                // Row-major index. For example, slot 26 lands at row 5, column 1.
                int index = row * layout[0].length + col;
                layout[row][col] = pieces[index];
            }
        }

        return layout;
    }

    /**
     * Linear search by coordinates. It returns -1 when no node in the list has the same point.
     */
    private static int indexOfNode(List<PathNode> list, PathNode node) {
        int size = list.size();
        int i = 0;
        int index;

        while (true) {
            if (i >= size) {
                index = -1;
                break;
            }
            if (list.get(i).point.x == node.point.x
                    && list.get(i).point.y == node.point.y) {
                index = i;
                break;
            }
            i++;
        }
        return index;
    }

    // Keeps the open set ordered by ascending priority.
    private static void insertSorted(PathNode node) {
        int priority = node.score();
        int size = openSet.size();
        int i;
        // Stops at the first node whose score is not lower. A new node therefore goes ahead of
        // existing nodes with an equal score.
        for (i = 0; i < size && priority > openSet.get(i).score(); ++i) ;

        openSet.add(i, node);
    }

    private static void addPathPoint(int x, int y) {
        // Created lazily, because the search sets pathList to null before it runs.
        if (pathList == null)
            pathList = new ArrayList<>();
        pathList.add(new Point(x, y));
    }

    /**
     * posFrom and posTo start with x and y. The mover's rank is read from board, while occupancy
     * and ownership are read from Board.grid. The method returns true when the move is reachable
     * and never changes the grid. pathList is filled as a side effect, and in the straight and
     * curved cases it also holds the walked squares when the move is refused.
     */
    public static boolean tryMove(int[] posFrom, int[] posTo, int[][] board, int playerTurn) {
        boolean result = false;
        int posX = posTo[0];
        int posY = posTo[1];
        // inRegion becomes 0 for squares outside all four arms, such as (0,0), and for central
        // squares other than the nine with both coordinates in 6, 8 and 10. So (7,7) is refused,
        // and (8,8) passes.
        int inRegion = 1;
        if ((posX < 6 || posX > 10 || posY < 0 || posY > 5)
                && (posX < 6 || posX > 10 || posY < 11 || posY > 16)
                && (posX < 0 || posX > 5 || posY < 6 || posY > 10)
                && (posX < 11 || posX > 16 || posY < 6 || posY > 10)) {
            if ((posX == 6 || posX == 8 || posX == 10) && (posY == 6 || posY == 8 || posY == 10))
                inRegion = 1;
            else
                inRegion = 0;
        }

        // An occupied station cannot be entered.
        if (inRegion != 0 && (Board.grid[posTo[0]][posTo[1]] == -1 || !isStation(posTo[0], posTo[1]))) {
            if (Board.grid[posTo[0]][posTo[1]] != -1) {
                // A target piece blocks the move when its owner equals playerTurn or differs from
                // it by 2. With playerTurn 1, owners 1 and 3 are refused, and owners 0 and 2 may
                // be attacked.
                int owner = Board.grid[posTo[0]][posTo[1]] / 12;
                if (Math.abs(owner - playerTurn) == 2 || Math.abs(owner - playerTurn) == 0) {
                    return false;
                }
            }
            if (openSet != null)
                openSet.clear();

            if (closedSet != null)
                closedSet.clear();

            // pathList is cleared rather than set to null, so the addPathPoint calls below append
            // to an empty list.
            if (pathList != null)
                pathList.clear();

            // Runs along the track need both ends on it. Every other move can only be one of the
            // single steps at the end of the method.
            if (isOnTrack(posTo[0], posTo[1]) && isOnTrack(posFrom[0], posFrom[1])) {
                int[][] grid = Board.grid;
                int row;
                // Mask cells mapped from track squares start open, and every other mapped square
                // starts blocked. Mask rows and columns 5 and 11 are never reached by this mapping
                // and are set by the next two loops.
                for (row = 1; row < 16; ++row) {
                    int col;
                    for (col = 1; col < 16; ++col) {
                        Point c = toPosition(col, row);
                        if (isOnTrack(col, row)) {
                            blockMask[c.y][c.x] = 0;
                        } else {
                            blockMask[c.y][c.x] = 1;
                        }
                    }
                }

                // Gap columns are only open where a track crosses them.
                for (row = 0; row < 17; ++row) {
                    if (row != 5 && row != 6 && row != 8 && row != 10 && row != 11) {
                        blockMask[row][5] = 1;
                        blockMask[row][11] = 1;
                    } else {
                        blockMask[row][5] = 0;
                        blockMask[row][11] = 0;
                    }
                }
                // Where gap rows meet gap columns, the cells (5,5), (5,11), (11,5) and (11,11) are
                // also opened. This lets a path turn a corner. For example, board (5,6) at mask
                // (4,6) steps through (5,6), (5,5) and (6,5) to mask (6,4), which is board (6,5),
                // without entering board (6,6).
                for (row = 0; row < 17; ++row) {
                    if (row != 5 && row != 6 && row != 8 && row != 10 && row != 11) {
                        blockMask[5][row] = 1;
                        blockMask[11][row] = 1;
                    } else {
                        blockMask[5][row] = 0;
                        blockMask[11][row] = 0;
                    }
                }

                // Occupied track squares block the way.
                for (row = 0; row < 17; ++row) {
                    for (int x = 0; x < 17; ++x) {
                        Cell piece = new Cell(x, row, grid[x][row]);
                        if (piece.value != -1 && isOnTrack(piece.row, piece.col)) {
                            Point masked = toPosition(piece.row, piece.col);
                            blockMask[masked.y][masked.x] = 1;
                        }
                    }
                }

                // The start holds the mover and the goal may hold a target piece, so both were
                // just marked blocked. They are reopened so that neither counts against the run.
                Point start = toPosition(posFrom[0], posFrom[1]);
                blockMask[start.y][start.x] = 0;
                Point goal = toPosition(posTo[0], posTo[1]);
                blockMask[goal.y][goal.x] = 0;
                Point cell;
                int step;
                int blocked;
                // Pieces of any rank but 10 may only go along one straight line or one of the
                // eight fixed corner curves. Rank 10 continues to the search further down.
                if (board[posFrom[0]][posFrom[1]] % 12 != 10) {
                    if (posTo[0] == posFrom[0]) {
                        if (posTo[0] != 1 && posTo[0] != 5 && posTo[0] != 11 && posTo[0] != 15) {
                            if (posTo[0] != 6 && posTo[0] != 8 && posTo[0] != 10) {
                                return false;
                            }
                        }
                        if (posTo[1] > posFrom[1]) {
                            step = posFrom[1];
                            blocked = 0;

                            // Walks both ends inclusive and adds up the mask values, so one
                            // blocked square on the way makes the sum non-zero.
                            while (step <= posTo[1]) {
                                cell = toPosition(posTo[0], step);
                                addPathPoint(posTo[0], step);
                                blocked += blockMask[cell.y][cell.x];
                                ++step;
                            }
                        } else {
                            step = posFrom[1];
                            blocked = 0;
                            while (step >= posTo[1]) {
                                cell = toPosition(posTo[0], step);
                                addPathPoint(posTo[0], step);
                                blocked += blockMask[cell.y][cell.x];
                                --step;
                            }
                        }

                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    }
                    if (posTo[1] == posFrom[1]) {
                        // The same straight-line rule for a horizontal run, limited to the track's
                        // row lines.
                        if (posTo[1] != 1 && posTo[1] != 5 && posTo[1] != 11 && posTo[1] != 15) {
                            if (posTo[1] != 6 && posTo[1] != 8) {
                                if (posTo[1] != 10) {
                                    return false;
                                }
                            }
                        }
                        if (posTo[0] > posFrom[0]) {
                            step = posFrom[0];
                            blocked = 0;
                            while (step <= posTo[0]) {
                                cell = toPosition(step, posTo[1]);
                                addPathPoint(step, posTo[1]);
                                blocked += blockMask[cell.y][cell.x];
                                ++step;
                            }
                        } else {
                            step = posFrom[0];
                            blocked = 0;
                            while (step >= posTo[0]) {
                                cell = toPosition(step, posTo[1]);
                                addPathPoint(step, posTo[1]);
                                blocked += blockMask[cell.y][cell.x];
                                --step;
                            }
                        }
                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    }
                    // Corner curves between neighbouring camps.
                    if (posTo[0] == 6 && posTo[1] < 6 && posFrom[1] == 6 && posFrom[0] < 6) {

                        // For example, from (3,6) to (6,2) the squares walked are (3,6), (4,6),
                        // (5,6), then (6,5), (6,4), (6,3) and (6,2). The corner square (6,6) is
                        // skipped.
                        step = posFrom[0];
                        blocked = 0;

                        while (step < 6) {
                            cell = toPosition(step, posFrom[1]);
                            addPathPoint(step, posFrom[1]);
                            blocked += blockMask[cell.y][cell.x];
                            ++step;
                        }

                        step = 5;

                        while (step >= posTo[1]) {
                            cell = toPosition(posTo[0], step);
                            addPathPoint(posTo[0], step);
                            blocked += blockMask[cell.y][cell.x];
                            --step;
                        }

                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    } else if (posTo[0] == 6 && posTo[1] > 10 && posFrom[1] == 10 && posFrom[0] < 6) {
                        step = posFrom[0];
                        blocked = 0;
                        while (step < 6) {
                            cell = toPosition(step, posFrom[1]);
                            addPathPoint(step, posFrom[1]);
                            blocked += blockMask[cell.y][cell.x];
                            ++step;
                        }
                        step = 11;
                        while (step <= posTo[1]) {
                            cell = toPosition(posTo[0], step);
                            addPathPoint(posTo[0], step);
                            blocked += blockMask[cell.y][cell.x];
                            ++step;
                        }
                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    } else if (posTo[0] == 10 && posTo[1] < 6 && posFrom[1] == 6 && posFrom[0] > 10) {

                        step = posFrom[0];
                        blocked = 0;

                        while (step > 10) {
                            cell = toPosition(step, posFrom[1]);
                            addPathPoint(step, posFrom[1]);
                            blocked += blockMask[cell.y][cell.x];
                            --step;
                        }

                        for (step = 5; step >= posTo[1]; --step) {
                            cell = toPosition(posTo[0], step);
                            addPathPoint(posTo[0], step);
                            blocked += blockMask[cell.y][cell.x];
                        }

                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    } else if (posTo[0] == 10 && posTo[1] > 10 && posFrom[1] == 10 && posFrom[0] > 10) {

                        step = posFrom[0];
                        blocked = 0;

                        while (step > 10)
                        {
                            cell = toPosition(step, posFrom[1]);
                            addPathPoint(step, posFrom[1]);
                            blocked += blockMask[cell.y][cell.x];
                            --step;
                        }

                        for (step = 11; step <= posTo[1]; ++step) {
                            cell = toPosition(posTo[0], step);
                            addPathPoint(posTo[0], step);
                            blocked += blockMask[cell.y][cell.x];
                        }

                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    } else if (posFrom[0] == 6 && posFrom[1] < 6 && posTo[1] == 6 && posTo[0] < 6) {
                        // The walk starts on the vertical leg at posFrom and ends along the
                        // horizontal leg toward posTo.
                        blocked = 0;
                        step = posFrom[1];
                        while (step < 6) {
                            cell = toPosition(posFrom[0], step);
                            addPathPoint(posFrom[0], step);
                            blocked += blockMask[cell.y][cell.x];
                            step++;
                        }
                        step = 5;
                        while (step >= posTo[0]) {
                            cell = toPosition(step, posTo[1]);
                            addPathPoint(step, posTo[1]);
                            blocked += blockMask[cell.y][cell.x];
                            step--;
                        }
                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    } else if (posFrom[0] == 6 && posFrom[1] > 10 && posTo[1] == 10 && posTo[0] < 6) {
                        step = posFrom[1];
                        blocked = 0;
                        while (step > 10) {
                            cell = toPosition(posFrom[0], step);
                            addPathPoint(posFrom[0], step);
                            blocked += blockMask[cell.y][cell.x];
                            --step;
                        }
                        step = 5;
                        while (step >= posTo[0]) {
                            cell = toPosition(step, posTo[1]);
                            addPathPoint(step, posTo[1]);
                            blocked += blockMask[cell.y][cell.x];
                            --step;
                        }
                        if (blocked == 0) {
                            result = true;
                        }
                        return result;

                    } else if (posFrom[0] == 10 && posFrom[1] < 6 && posTo[1] == 6 && posTo[0] > 10) {
                        step = posFrom[1];
                        blocked = 0;
                        while (step < 6) {
                            cell = toPosition(posFrom[0], step);
                            addPathPoint(posFrom[0], step);
                            blocked += blockMask[cell.y][cell.x];
                            ++step;
                        }
                        step = 11;
                        while (step <= posTo[0]) {
                            cell = toPosition(step, posTo[1]);
                            addPathPoint(step, posTo[1]);
                            blocked += blockMask[cell.y][cell.x];
                            ++step;
                        }
                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    } else if (posFrom[0] == 10 && posFrom[1] > 10 && posTo[1] == 10 && posTo[0] > 10) {
                        step = posFrom[1];
                        blocked = 0;
                        while (step > 10) {
                            cell = toPosition(posFrom[0], step);
                            addPathPoint(posFrom[0], step);
                            blocked += blockMask[cell.y][cell.x];
                            --step;
                        }
                        step = 11;
                        while (step <= posTo[0]) {
                            cell = toPosition(step, posTo[1]);
                            addPathPoint(step, posTo[1]);
                            blocked += blockMask[cell.y][cell.x];
                            ++step;
                        }
                        if (blocked == 0) {
                            result = true;
                        }
                        return result;
                    }

                    // The two ends share no line and no listed curve, so the move is refused.
                    return result;
                }

                // Engineers may turn along the tracks: search a path over the mask.
                openSet = new ArrayList<>();
                closedSet = new ArrayList<>();
                // Setting it to null lets buildPath supply a fresh list. A null list after the
                // loop also means the goal was never reached.
                pathList = null;
                for (row = 0; row < 17; row++) {
                    for (int col = 0; col < 17; col++) {
                        searchGrid[row][col] = blockMask[row][col];
                    }
                }
                search:
                {
                    // When start and goal are the same mask cell, the result is true without any
                    // search.
                    if (start.x != goal.x || start.y != goal.y) {
                        if (searchGrid[goal.y][goal.x] == 1) {
                            result = false;
                        } else {
                            openSet.add(new PathNode(start));
                            while (true) {
                                // Takes the node with the lowest score, which insertSorted keeps
                                // at the front.
                                PathNode current = openSet.get(0);
                                closedSet.add(current);
                                openSet.remove(0);
                                if (current.point.x == goal.x && current.point.y == goal.y) {
                                    buildPath(current);
                                    openSet = null;
                                    closedSet = null;
                                    break;
                                }
                                Point here = current.point;
                                List<PathNode> neighbours = new ArrayList<>();

                                // Checks up to four neighbours in this order: y + 1, x - 1, y - 1,
                                // x + 1. A neighbour is kept only if it is in bounds and open.
                                Point next = new Point(here.x, here.y + 1);
                                if (inBounds(next) && searchGrid[next.y][next.x] == 0) {
                                    neighbours.add(new PathNode(next));
                                }

                                next = new Point(here.x - 1, here.y);
                                if (inBounds(next) && searchGrid[next.y][next.x] == 0) {
                                    neighbours.add(new PathNode(next));
                                }

                                next = new Point(here.x, here.y - 1);
                                if (inBounds(next) && searchGrid[next.y][next.x] == 0) {
                                    neighbours.add(new PathNode(next));
                                }

                                next = new Point(here.x + 1, here.y);
                                if (inBounds(next) && searchGrid[next.y][next.x] == 0) {
                                    neighbours.add(new PathNode(next));
                                }

                                Iterator<PathNode> neighbourIterator = neighbours.iterator();

                                while (neighbourIterator.hasNext()) {
                                    PathNode neighbour = neighbourIterator.next();
                                    // Nodes already expanded are skipped. A node not yet in the
                                    // open set gets a parent, a cost one more than current's, and
                                    // an estimate.
                                    if (!containsPosition(closedSet, neighbour)) {
                                        int index = indexOfNode(openSet, neighbour);
                                        if (index == -1) {
                                            neighbour.parent = current;
                                            neighbour.cost = current.cost + 1;
                                            Point position = neighbour.point;
                                            // The estimate is the Manhattan distance in mask
                                            // cells. For example, a neighbour at (6,4) with the
                                            // goal at (4,6) gets an estimate of 2 + 2 = 4.
                                            int dx = Math.abs(goal.x - position.x);
                                            neighbour.estimate = Math.abs(goal.y - position.y) + dx;
                                            insertSorted(neighbour);
                                            continue;
                                        }
                                        PathNode known = openSet.get(index);
                                        // A cheaper route takes the node over. The node then moves
                                        // to a new position in the sort.
                                        if (current.cost + 1 < known.cost) {
                                            known.cost = current.cost + 1;
                                            known.parent = current;
                                            openSet.remove(index);
                                            insertSorted(known);
                                        }
                                    }
                                }

                                // An empty frontier without a built path means the goal cannot be
                                // reached, so the labelled block is left with a false result.
                                if (openSet.size() <= 0) {
                                    if (pathList == null) {
                                        result = false;
                                        break search;
                                    }
                                    break;
                                }
                            }
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                }
                if (!result)
                    return result;

                // Convert the mask path back to board squares on the track.
                List<Point> trackPath = new ArrayList<>();
                Iterator<Point> pathIterator = pathList.iterator();

                while (pathIterator.hasNext()) {
                    Point point = pathIterator.next();
                    int col = point.x;
                    int rowIndex = point.y;
                    Point boardCell = new Point();
                    // Undoes toPosition: mask 0 to 4 become board 1 to 5, and mask 12 to 16 become
                    // board 11 to 15. Gap index 5 maps to board 5 and gap index 11 maps to board
                    // 11.
                    if (col < 5) {
                        col++;
                        boardCell.x = col;
                    } else if (col > 11) {
                        col--;
                        boardCell.x = col;
                    } else {
                        boardCell.x = col;
                    }

                    if (rowIndex < 5) {
                        rowIndex++;
                        boardCell.y = rowIndex;
                    } else if (rowIndex > 11) {
                        rowIndex--;
                        boardCell.y = rowIndex;
                    } else {
                        boardCell.y = rowIndex;
                    }

                    // Gap cells either turn into a square that is already listed or into an
                    // off-track square, so both are dropped. For example, mask (4,6), (5,6),
                    // (5,5), (6,5), (6,4) becomes board (5,6) and (6,5) only.
                    if (isOnTrack(boardCell.x, boardCell.y)) {
                        Iterator<Point> trackIterator = trackPath.iterator();
                        boolean duplicate = false;

                        while (trackIterator.hasNext()) {
                            Point existing = trackIterator.next();
                            if (existing.x == boardCell.x && existing.y == boardCell.y) {
                                duplicate = true;
                            }
                        }

                        if (!duplicate) {
                            // Inserting at the front reverses the goal-first list from buildPath,
                            // so trackPath runs from start to goal.
                            trackPath.add(0, boardCell);
                        }
                    }
                }
                // The converted squares replace the contents of pathList.
                setPathList(trackPath);
                return result;
            }

            // Single steps to a neighbouring square.
            if (posTo[1] == posFrom[1] && Math.abs(posFrom[0] - posTo[0]) == 1) {
                // A horizontal step of one square is accepted, and both squares are recorded as
                // the path.
                addPathPoint(posFrom[0], posFrom[1]);
                addPathPoint(posTo[0], posTo[1]);
                result = true;
            } else if (posTo[0] == posFrom[0] && Math.abs(posFrom[1] - posTo[1]) == 1) {
                addPathPoint(posFrom[0], posFrom[1]);
                addPathPoint(posTo[0], posTo[1]);
                result = true;
            } else if (Math.abs(posFrom[0] - posTo[0]) == 1 && Math.abs(posFrom[1] - posTo[1]) == 1
                    && (isStation(posTo[0], posTo[1]) || isStation(posFrom[0], posFrom[1]))) {
                addPathPoint(posFrom[0], posFrom[1]);
                addPathPoint(posTo[0], posTo[1]);
                result = true;
            }
        }
        // Remains false when the target lies outside the arms and central nodes, is an occupied
        // station, or is more than a single step away.
        return result;
    }
}
