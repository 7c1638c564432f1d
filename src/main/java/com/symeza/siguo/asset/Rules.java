/*
 * Holds the movement and combat rules for a 17 by 17 board of integer piece values in Board.grid,
 * where -1 marks an empty cell and value % 12 gives a rank code shared by both sides. canMove
 * decides whether a piece can go from one cell to another: off the lanes it allows one adjacent
 * step, and on lanes it rebuilds the passable grid in remapped coordinates, then runs an A* search
 * for rank code 10 or walks a straight line or corner bend. The route found or tried is left in
 * the static path and read back with getPath, so each call overwrites the last. applyDirectMove
 * settles a contact between two pieces, and createBoard deals a random 6 by 5 layout. All state is
 * static and shared between calls.
 */
package com.symeza.siguo.asset;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.IntArray;
import com.symeza.siguo.model.PathNode;
import com.symeza.siguo.board.Cell;
import com.symeza.siguo.model.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Rules {
    /**
     * Frontier of the A* search, kept sorted by insertSorted; created at the start of each rank
     * code 10 search and set to null once the target is reached, which is why canMove checks it
     * for null before clearing.
     */
    static List<PathNode> openList;
    /**
     * Cells already expanded by the A* search; a neighbour found here is skipped. Nulled together
     * with openList on success.
     */
    static List<PathNode> closedList;
    /**
     * Route from the last canMove call, start first, in board coordinates; cleared or replaced by
     * every call, keeps the walked cells even when a straight or bend move is refused, and is null
     * after a rank code 10 search finds no route.
     */
    static List<Point> path;
    /**
     * Open (0) or blocked (1) flags in search-grid coordinates derived by cellAt; rebuilt on every
     * lane-to-lane call of canMove and read directly by the straight and bend walks.
     */
    public static int[][] passable = new int[17][17];
    /**
     * Copy of passable that the A* loop reads, filled just before each search.
     */
    public static int[][] searchGrid = new int[17][17];

    /**
     * Returns the shared list itself, so the next canMove call clears or replaces what the caller
     * holds; it can be null after a failed search.
     */
    public static List<Point> getPath() {
        return path;
    }

    /**
     * Follows parent links from the reached node back to the start, so the new list runs target
     * first and start last, in search-grid coordinates that canMove maps back to board cells
     * afterwards.
     */
    private static void buildPath(PathNode node) {
        path = new ArrayList<Point>();
        do {
            path.add(new Point(node.point.x, node.point.y));
            node = node.parent;
        } while (node != null);
    }

    /**
     * Replaces the contents of path with the points of list, reusing the list object when present;
     * the Point objects are shared with list.
     */
    private static void setPath(List<Point> list) {
        if (path == null) {
            path = new ArrayList<Point>();
        }
        path.clear();
        Iterator<Point> iterator = list.iterator();
        while (iterator.hasNext()) {
            Point point = iterator.next();
            path.add(point);
        }
    }

    /**
     * Scans every cell of Board.grid for the exact value side * 12 + 2, so side 0 looks for 2 and
     * side 1 for 14; the first match returns true.
     */
    public static boolean hasCommander(int side) {
        int id = side * 12 + 2;
        for (int r = 0; r < 17; r++)
            for (int c = 0; c < 17; c++)
                if (Board.grid[r][c] == id) {
                    return true;
                }
        return false;
    }

    /**
     * The stations are the fixed cells listed here, five in each arm, symmetric around row 8 and
     * column 8.
     */
    public static boolean isStation(int row, int column) {
        // For example (7, 2) and (8, 3) are stations while (8, 2) is not; canMove uses this to
        // allow a diagonal single step.
        return (((row == 7) || (row == 9)) && ((column == 2) || (column == 4)  || (column == 12) || (column == 14)))
        	|| ((row == 8) && ((column == 3) || (column == 13)))
            || (((row == 2) || (row == 4)  || (row == 12) || (row == 14)) && ((column == 7) || (column == 9)))
        	|| (((row == 3) || (row == 13)) && (column == 8));
    }

    // Whether a piece with the given id may stand at the given cell
    private static boolean canStop(int row, int column, int pieceId) {
        // Code 0 may stand only in rows 0 to 4 or 12 to 16, code 1 only in rows 0, 1, 15 and 16,
        // code 2 anywhere except (0, 7), (0, 9), (16, 7) and (16, 9), code 11 only on those four
        // cells, and every other code anywhere; the column matters only for codes 2 and 11.
        boolean canStop = false;
        if (pieceId == 0) {
            if ((row < 5) || (row > 11)) {
                canStop = true;
            }
        } else {
            if (pieceId == 1) {
                if ((row > 14) || (row < 2)) {
                    canStop = true;
                }
            } else if (pieceId == 2) {
                if ((row == 0) || (row == 16)) {
                    if ((column != 9) && (column != 7)) {
                        canStop = true;
                    }
                } else {
                    canStop = true;
                }
            } else if (pieceId == 11) {
                if (((row == 0) || (row == 16)) && ((column == 7) || (column == 9))) {
                    canStop = true;
                }
            } else {
                canStop = true;
            }
        }
        return canStop;
    }

    /**
     * Both coordinates must lie in 0 to 16, the size of the search grid; the A* loop checks this
     * before indexing searchGrid with a neighbour.
     */
    private static boolean inBounds(Point point) {
        boolean inBounds = true;
        if ((point.x < 0) || (point.x > 16)) {
            inBounds = false;
        } else if ((point.y < 0) || (point.y > 16)) {
            inBounds = false;
        }
        return inBounds;
    }

    /**
     * Compares coordinates only, because each neighbour is a fresh PathNode and cannot be matched
     * by identity.
     */
    private static boolean containsCell(List<PathNode> list, PathNode node) {
        boolean contains = false;
        Iterator<PathNode> iterator = list.iterator();
        while (iterator.hasNext()) {
            PathNode cell = iterator.next();
            if ((cell.point.x == node.point.x) && (cell.point.y == node.point.y)) {
                contains = true;
                break;
            }
        }
        return contains;
    }

    // Resolves a fight between two pieces and updates the grid
    public static boolean applyDirectMove(int[] piece1, int[] piece2) {
        // Each array holds the row, column and value of a piece in Board.grid, with piece1 the
        // mover; values are reduced modulo 12 so both sides share rank codes, and a lower code
        // beats a higher one. The result is false exactly when either code is 11, and the grid is
        // then left unchanged; every other outcome clears one or both cells or moves piece1 into
        // piece2's cell.
        boolean canPass = true;
        int id1 = piece1[2] % 12;
        int id2=piece2[2] % 12;
        // A moving code 0 removes both pieces unless the other is code 11.
        if ((id1 == 0) && (id2 != 11)) {
            Board.grid[piece2[0]][piece2[1]] = -1;
            Board.grid[piece1[0]][piece1[1]] = -1;
            Assets.playSound(Assets.showFlagSound);
        } else if ((id1 != 10 && id1 != 11) && (id2 == 1)) {
            Board.grid[piece1[0]][piece1[1]] = -1;
            Assets.playSound(Assets.eatSound);
        } else if ((id1 == 10) && (id2 == 1)) {
            canPass = true;
            Board.grid[piece2[0]][piece2[1]] = piece1[2];
            Board.grid[piece1[0]][piece1[1]] = -1;
            Assets.playSound(Assets.eatSound);
        } else {
            // Remaining cases compare codes: a code 0 defender or equal codes remove both,
            // otherwise the lower code survives, e.g. 3 against 5 writes piece1's value into
            // piece2's cell, while 5 against 3 only empties piece1's cell.
            if ((id1 == 11) || (id2 == 11)) {
                canPass = false;
            } else if (id2 == 0) {
                Board.grid[piece2[0]][piece2[1]] = -1;
                Board.grid[piece1[0]][piece1[1]] = -1;
                Assets.playSound(Assets.showFlagSound);
            } else if (id1 == id2) {
                Board.grid[piece2[0]][piece2[1]] = -1;
                Board.grid[piece1[0]][piece1[1]] = -1;
                Assets.playSound(Assets.showFlagSound);
            } else if (id1 < id2) {
                canPass = true;
                Board.grid[piece2[0]][piece2[1]] = piece1[2];
                Board.grid[piece1[0]][piece1[1]] = -1;
                Assets.playSound(Assets.eatSound);
            } else if (id1 > id2) {
                Board.grid[piece1[0]][piece1[1]] = -1;
                Assets.playSound(Assets.eatSound);
            }
        }
        return canPass;
    }

    /**
     * Decides whether piece1 can reach piece2's cell and records the route in path. If either cell
     * is off the lanes only one orthogonal step is allowed, or a diagonal one touching a station;
     * lane pairs are checked against passable with both endpoints forced open, so an occupied
     * target does not block. The mover's rank is read from board, while blocking pieces come from
     * Board.grid.
     */
    public static boolean canMove(int[] piece1, int[] piece2, int[][] board) {
        boolean canMove = true;
        // openList and closedList may be null here after a successful search.
        if (openList != null) {
            openList.clear();
        }
        if (closedList != null) {
            closedList.clear();
        }
        if (path != null) {
            path.clear();
        }
        if ((!isLane(piece2[0], piece2[1])) || (!isLane(piece1[0], piece1[1]))) {
            if ((piece2[1] == piece1[1]) && (Math.abs(piece1[0] - piece2[0]) == 1)) {
                addToPath(piece1[0], piece1[1]);
                addToPath(piece2[0], piece2[1]);
                canMove = true;
            } else if ((piece2[0] == piece1[0]) && (Math.abs(piece1[1] - piece2[1]) == 1)) {
                addToPath(piece1[0], piece1[1]);
                addToPath(piece2[0], piece2[1]);
                canMove = true;
            } else if ((Math.abs(piece1[0] - piece2[0]) == 1) && (Math.abs(piece1[1] - piece2[1]) == 1) && ((isStation(piece2[0], piece2[1])) || (isStation(piece1[0], piece1[1])))) {
                addToPath(piece1[0], piece1[1]);
                addToPath(piece2[0], piece2[1]);
                canMove = true;
            } else {
                canMove = false;
            }
        } else {
        	// Both cells are on lanes
        	 // Set passable cells.
            for (int i = 1; i < 16; i++) {
                for (int j = 1; j < 16; j++) {
                    Point cell = cellAt(j, i);
                    if (isLane(j, i)) {
                        passable[cell.y][cell.x] = 0;
                    } else {
                        passable[cell.y][cell.x] = 1;
                    }
                }
            }
            // Gap columns 5 and 11 of the search grid open only at indices 5, 6, 8, 10 and 11, so
            // the arms connect to the middle only through those cells.
            for (int i = 0; i < 17; i++) {
                if ((i == 5) || (i == 6) || (i == 8) || (i == 10) || (i == 11)) {
                    passable[i][5] = 0;
                    passable[i][11] = 0;
                } else {
                    passable[i][5] = 1;
                    passable[i][11] = 1;
                }
            }
            // Same rule for gap rows 5 and 11.
            for (int j = 0; j < 17; j++) {
                if ((j == 5) || (j == 6) || (j == 8) || (j == 10) || (j == 11)) {
                    passable[5][j] = 0;
                    passable[11][j] = 0;
                } else {
                    passable[5][j] = 1;
                    passable[11][j] = 1;
                }
            }
            // Occupied lane cells block the way
            for (int col = 0; col < 17; col++) {
                for (int row = 0; row < 17; row++) {
                    Cell piece = new Cell(col, row, Board.grid[col][row]);
                    if ((piece.value == -1) || (!isLane(piece.row, piece.col))) {
                        continue;
                    }
                    Point cell = cellAt(piece.row, piece.col);
                    passable[cell.y][cell.x] = 1;
                }
            }
            // Reopening start and target after the occupancy pass keeps the mover's own cell and
            // an occupied target from counting as blocked.
            Point start = cellAt(piece1[0], piece1[1]);
            // Cells in passable and searchGrid are indexed [cell.y][cell.x], the reverse of the Point
            // order.
            passable[start.y][start.x] = 0;
            Point target = cellAt(piece2[0], piece2[1]);
            passable[target.y][target.x] = 0;
            // Engineers may turn along the lanes: search a path with A*
            
            if (board[piece1[0]][piece1[1]] % 12 == 10) {
                openList = new ArrayList<PathNode>();
                closedList = new ArrayList<PathNode>();
                path = null;
                for (int i = 0; i < 17; i++) {
                    for (int j = 0; j < 17; j++) {
                        searchGrid[i][j] = passable[i][j];
                    }
                }

                // Equal start and target gives a one-cell path.
                if ((start.x == target.x) && (start.y == target.y)) {
                    buildPath(new PathNode(start));
                    canMove = true;
                } else if (searchGrid[target.y][target.x] == 1) {
                    canMove = false;
                } else {
                    openList.add(new PathNode(start));
                    // A* with unit step cost and Manhattan estimate: the head of openList has the
                    // lowest score, is moved to closedList and expanded.
                    do {
                        PathNode node = openList.get(0);
                        closedList.add(node);
                        openList.remove(0);
                        // Reaching the target builds the route and nulls both lists, leaving by
                        // break before the loop's size check.
                        if ((node.point.x == target.x) && (node.point.y == target.y)) {
                            buildPath(node);
                            openList = null;
                            closedList = null;
                            canMove = true;
                            break;
                        }
                        Point center = node.point;
                        List<PathNode> adjacentCells = new ArrayList<PathNode>();
                        // Neighbours are tried in the order y + 1, x - 1, y - 1, x + 1; since
                        // insertSorted puts later inserts ahead of equal scores, this order can
                        // decide between equal routes.
                        Point p = new Point(center.x, center.y + 1);
                        if ((inBounds(p)) && (searchGrid[p.y][p.x] == 0)) {
                            adjacentCells.add(new PathNode(p));
                        }
                        p = new Point(center.x - 1, center.y);
                        if ((inBounds(p)) && (searchGrid[p.y][p.x] == 0)) {
                            adjacentCells.add(new PathNode(p));
                        }
                        p = new Point(center.x, center.y - 1);
                        if ((inBounds(p)) && (searchGrid[p.y][p.x] == 0)) {
                            adjacentCells.add(new PathNode(p));
                        }
                        p = new Point(center.x + 1, center.y);
                        if ((inBounds(p)) && (searchGrid[p.y][p.x] == 0)) {
                            adjacentCells.add(new PathNode(p));
                        }
                        Iterator<PathNode> iterator = adjacentCells.iterator();
                        while (iterator.hasNext()) {
                            PathNode neighbour = iterator.next();
                            if (containsCell(closedList, neighbour)) {
                                continue;
                            }
                            // An unseen cell gets cost one more than its parent and a Manhattan
                            // estimate, e.g. a neighbour at (3, 6) toward a target at (8, 10) gets
                            // 5 + 4 = 9.
                            int index = indexOfCell(openList, neighbour);
                            if (index == -1) {
                                neighbour.parent = node;
                                neighbour.cost = (node.cost + 1);
                                Point point = neighbour.point;
                                int hVal = Math.abs(target.x - point.x);
                                hVal += Math.abs(target.y - point.y);
                                neighbour.estimate = hVal;

                                insertSorted(neighbour);
                            } else {
                                // A cell already in openList is re-parented only when the new
                                // route is strictly cheaper, then re-inserted to keep the list
                                // sorted.
                                PathNode existing = openList.get(index);
                                if (node.cost + 1 >= existing.cost) {
                                    continue;
                                }
                                existing.cost = (node.cost + 1);
                                existing.parent = node;

                                openList.remove(index);
                                insertSorted(existing);
                            }
                        }
                    } while (openList.size() > 0);
                    // An emptied openList without reaching the target leaves path null from the
                    // reset above, and the move is refused.
                    if (path == null) {
                        canMove = false;
                    }
                }
                if (!canMove) {
                    return canMove;
                }

                // Map the path back to board cells
                List<Point> list = new ArrayList<Point>();
                // Steps are mapped with the inverse of cellAt: indices below 5 gain one and above
                // 11 lose one, so grid 2 becomes board 3 and 13 becomes 12, while gap indices 5
                // and 11 land on board 5 and 11 and are dropped as duplicates.
                for (Point step : path) {
                    int i = step.x;
                    int j = step.y;

                    Point boardCell = new Point();
                    if (i < 5) {
                        boardCell.x = (++i);
                    } else if (i > 11) {
                        boardCell.x = (--i);
                    } else {
                        boardCell.x = i;
                    }
                    if (j < 5) {
                        boardCell.y = (++j);
                    } else if (j > 11) {
                        boardCell.y = (--j);
                    } else {
                        boardCell.y = j;
                    }
                    // Mapped cells off the lanes are left out.
                    if (!isLane(boardCell.x, boardCell.y)) {
                        continue;
                    }
                    boolean contains = false;
                    for (Point added : list) {
                        if ((added.x == boardCell.x) && (added.y == boardCell.y)) {
                            contains = true;
                        }
                    }
                    if (!contains) {
                        // Prepending reverses buildPath's target-first order, so path ends up
                        // start first.
                        list.add(0, boardCell);
                    }
                }
                setPath(list);

                return canMove;
            }
            // Other pieces move along one straight lane or around one of the corner bends
            
            if (piece2[0] == piece1[0]) {
                if ((piece2[0] == 1) || (piece2[0] == 5) || (piece2[0] == 11) || (piece2[0] == 15) || (piece2[0] == 6) || (piece2[0] == 8)
                        || (piece2[0] == 10)) {
                    int sum = 0;
                    if (piece2[1] > piece1[1]) {
                        for (int i = piece1[1]; i <= piece2[1]; i++) {
                            Point cell = cellAt(piece2[0], i);
                            addToPath(piece2[0], i);
                            sum += passable[cell.y][cell.x];
                        }
                    } else {
                        for (int i = piece1[1]; i >= piece2[1]; i--) {
                            Point cell = cellAt(piece2[0], i);
                            addToPath(piece2[0], i);
                            sum += passable[cell.y][cell.x];
                        }
                    }
                    if (sum != 0) {
                        canMove = false;
                    }
                } else {
                    canMove = false;
                }
                return canMove;
            }
            // Same walk along a column.
            if (piece2[1] == piece1[1]) {
                if ((piece2[1] == 1) || (piece2[1] == 5) || (piece2[1] == 11) || (piece2[1] == 15) || (piece2[1] == 6) || (piece2[1] == 8)
                        || (piece2[1] == 10)) {
                    int sum = 0;
                    if (piece2[0] > piece1[0]) {
                        for (int i = piece1[0]; i <= piece2[0]; i++) {
                            Point cell = cellAt(i, piece2[1]);
                            addToPath(i, piece2[1]);
                            sum += passable[cell.y][cell.x];
                        }
                    } else {
                        for (int i = piece1[0]; i >= piece2[0]; i--) {
                            Point cell = cellAt(i, piece2[1]);
                            addToPath(i, piece2[1]);
                            sum += passable[cell.y][cell.x];
                        }
                    }
                    if (sum != 0) {
                        canMove = false;
                    }
                } else {
                    canMove = false;
                }
                return canMove;
            }
            // Corner bends round the middle square, four corners in each direction. Here piece1 is
            // in column 6 with row below 6 and piece2 in row 6 with column below 6; e.g. (2, 6) to
            // (6, 3) walks (2, 6) to (5, 6), then (6, 5), (6, 4), (6, 3), skipping the corner (6,
            // 6).
            if ((piece2[0] == 6) && (piece2[1] < 6) && (piece1[1] == 6) && (piece1[0] < 6)) {
                int sum = 0;
                for (int i = piece1[0]; i < 6; i++) {
                    Point cell = cellAt(i, piece1[1]);
                    addToPath(i, piece1[1]);
                    sum += passable[cell.y][cell.x];
                }
                for (int j = 5; j >= piece2[1]; j--) {
                    Point cell = cellAt(piece2[0], j);
                    addToPath(piece2[0], j);
                    sum += passable[cell.y][cell.x];
                }

                if (sum != 0) {
                    canMove = false;
                }
                return canMove;
            }
            // Column 10 with row below 6 round to row 6 with column above 10.
            if ((piece2[0] == 6) && (piece2[1] > 10) && (piece1[1] == 10) && (piece1[0] < 6)) {
                int sum = 0;
                for (int i = piece1[0]; i < 6; i++) {
                    Point cell = cellAt(i, piece1[1]);
                    addToPath(i, piece1[1]);
                    sum += passable[cell.y][cell.x];
                }
                for (int j = 11; j <= piece2[1]; j++) {
                    Point cell = cellAt(piece2[0], j);
                    addToPath(piece2[0], j);
                    sum += passable[cell.y][cell.x];
                }
                if (sum != 0) {
                    canMove = false;
                }
                return canMove;
            }
            // Column 6 with row above 10 round to row 10 with column below 6.
            if ((piece2[0] == 10) && (piece2[1] < 6) && (piece1[1] == 6) && (piece1[0] > 10)) {
                int sum = 0;
                for (int i = piece1[0]; i > 10; i--) {
                    Point cell = cellAt(i, piece1[1]);
                    addToPath(i, piece1[1]);
                    sum += passable[cell.y][cell.x];
                }
                for (int j = 5; j >= piece2[1]; j--) {
                    Point cell = cellAt(piece2[0], j);
                    addToPath(piece2[0], j);
                    sum += passable[cell.y][cell.x];
                }

                if (sum != 0) {
                    canMove = false;
                }
                return canMove;
            }
            // Column 10 with row above 10 round to row 10 with column above 10.
            if ((piece2[0] == 10) && (piece2[1] > 10) && (piece1[1] == 10) && (piece1[0] > 10)) {
                int sum = 0;
                for (int i = piece1[0]; i > 10; i--) {
                    Point cell = cellAt(i, piece1[1]);
                    addToPath(i, piece1[1]);
                    sum += passable[cell.y][cell.x];
                }
                for (int j = 11; j <= piece2[1]; j++) {
                    Point cell = cellAt(piece2[0], j);
                    addToPath(piece2[0], j);
                    sum += passable[cell.y][cell.x];
                }

                if (sum != 0) {
                    canMove = false;
                }
                return canMove;
            }
            // The remaining four bends run the same corners the other way, starting along a row
            // and ending along a column.
            if ((piece1[0] == 6) && (piece1[1] < 6) && (piece2[1] == 6) && (piece2[0] < 6)) {
                int sum = 0;
                for (int i = piece1[1]; i < 6; i++) {
                    Point cell = cellAt(piece1[0], i);
                    addToPath(piece1[0], i);
                    sum += passable[cell.y][cell.x];
                }
                for (int j = 5; j >= piece2[0]; j--) {
                    Point cell = cellAt(j, piece2[1]);
                    addToPath(j, piece2[1]);
                    sum += passable[cell.y][cell.x];
                }

                if (sum != 0) {
                    canMove = false;
                }
                return canMove;
            }
            if ((piece1[0] == 6) && (piece1[1] > 10) && (piece2[1] == 10) && (piece2[0] < 6)) {
                int sum = 0;
                for (int i = piece1[1]; i > 10; i--) {
                    Point cell = cellAt(piece1[0], i);
                    addToPath(piece1[0], i);
                    sum += passable[cell.y][cell.x];
                }
                for (int j = 5; j >= piece2[0]; j--) {
                    Point cell = cellAt(j, piece2[1]);
                    addToPath(j, piece2[1]);
                    sum += passable[cell.y][cell.x];
                }
                if (sum != 0) {
                    canMove = false;
                }

                return canMove;
            }
            if ((piece1[0] == 10) && (piece1[1] < 6) && (piece2[1] == 6) && (piece2[0] > 10)) {
                int sum = 0;

                for (int i = piece1[1]; i < 6; i++) {
                    Point cell = cellAt(piece1[0], i);
                    addToPath(piece1[0], i);
                    sum += passable[cell.y][cell.x];
                }
                for (int j = 11; j <= piece2[0]; j++) {
                    Point cell = cellAt(j, piece2[1]);
                    addToPath(j, piece2[1]);
                    sum += passable[cell.y][cell.x];
                }

                if (sum != 0) {
                    canMove = false;
                }

                return canMove;
            }
            if ((piece1[0] == 10) && (piece1[1] > 10) && (piece2[1] == 10) && (piece2[0] > 10)) {
                int sum = 0;
                for (int i = piece1[1]; i > 10; i--) {
                    Point cell = cellAt(piece1[0], i);
                    addToPath(piece1[0], i);
                    sum += passable[cell.y][cell.x];
                }

                for (int j = 11; j <= piece2[0]; j++) {
                    Point cell = cellAt(j, piece2[1]);
                    addToPath(j, piece2[1]);
                    sum += passable[cell.y][cell.x];
                }
                if (sum != 0) {
                    canMove = false;
                }
                return canMove;
            }
            // Lane pairs fitting none of the shapes above are refused with path left as cleared.
            canMove = false;
        }
        return canMove;
    }

    /**
     * Position of the first node with the same coordinates, or -1, so canMove can update an
     * existing entry rather than add a duplicate.
     */
    private static int indexOfCell(List<PathNode> list, PathNode node) {
        int index = -1;
        int size = list.size();
        for (int j = 0; j < size; j++) {
            if ((list.get(j).point.x == node.point.x) && (list.get(j).point.y == node.point.y)) {
                index = j;
                break;
            }
        }
        return index;
    }

    /**
     * Inserts before the first node whose score is not lower, so a new node goes ahead of equal
     * scores; e.g. scores 3, 5, 5, 7 and a new 5 go in at index 1. Because every insert goes
     * through here, index 0 holds a lowest-score node.
     */
    private static void insertSorted(PathNode node) {
        int f = node.score();
        int size = openList.size();
        int i = 0;
        while (i < size) {
            if (f <= openList.get(i).score()) {
                break;
            }
            i++;
        }
        openList.add(i, node);
    }

    /**
     * False for twelve cells, with x in 6, 8, 10 and y in 7, 9, or x in 7, 9 and y in 6, 8, 10,
     * such as (8, 7); these lie between the crossing points and outside isOnBoard. Every other
     * pair gives true.
     */
    public static boolean isNotBlocked(int x, int y) {
        boolean isNotBlocked = false;
        if ((((x != 6) && (x != 8) && (x != 10)) || ((y != 7) && (y != 9)))) {
            if (((x != 7) && (x != 9)) || ((y != 6) && (y != 8) && (y != 10))) {
                isNotBlocked = true;
            }
        }
        return isNotBlocked;
    }

    /**
     * Checks each piece's rank against the other's cell, as if the two swapped places; e.g. a code
     * 11 attacker passes only when the defender stands on one of the four cells canStop allows for
     * code 11.
     */
    public static boolean isExchangeAllowed(int[] attacker, int[] defender) {
        boolean first = canStop(attacker[0], attacker[1], defender[2] % 12);
        boolean second = canStop(defender[0], defender[1], attacker[2] % 12);
        return first && second;
    }

    /**
     * Builds a random 6 by 5 layout of rank codes from 30 places read in row-major order.
     */
    public static int[][] createBoard() {
        int[][] layout = new int[6][5];
        // The -1 entries at indices 6, 8, 12, 16 and 18 stay empty; every other starting value is
        // overwritten below, so only the -1s matter.
        int[] places = {0, 1, 2, 3, 4, 5, -1, 7, -1, 9, 10, 11, -1, 13, 14, 15, -1, 17, -1, 19, 20, 21, 22, 23,24,25,26,27,28,29};
        boolean[] empty = new boolean[places.length];

        for (int i = 0; i < empty.length; i++) {
            empty[i] = true;
        }
        empty[6] = false;
        empty[8] = false;
        empty[12] = false;
        empty[16] = false;
        empty[18] = false;

        // One of two fixed layouts for the back rows
        if ((MathUtils.random(100) % 2) == 0) {
            empty[21] = false;
            places[21] = 1;
            empty[25] = false;
            places[25] = 1;
            empty[26] = false;
            places[26] = 11;
            empty[27] = false;
            places[27] = 1;
            empty[28] = false;
            places[28] = 9;
        } else {
            empty[23] = false;
            places[23] = 1;
            empty[27] = false;
            places[27] = 1;
            empty[28] = false;
            places[28] = 11;
            empty[29] = false;
            places[29] = 1;
            empty[26] = false;
            places[26] = 9;
        }
        // Two bombs at random free places
        for (int i = 0; i < 2; i++) {
            int pos = MathUtils.random(5,24);
            
            while (!empty[pos]) {
            	pos = MathUtils.random(5,24);
            }
            empty[pos] = false;
            places[pos] = 0;
        }
        IntArray rank = new IntArray();
        // The 18 codes fill the 18 places still free, 30 minus five -1s, five fixed and two code
        // 0, drawn without replacement, so both counts must stay equal.
        int[] ranks = new int[]{
        2,3,4, 4, 5,  5, 6, 6, 7, 7, 8, 8, 8, 9, 9, 10, 10, 10
        };
        for (int x : ranks) {
            rank.add(x);
        }

        for (int i = 0; i < places.length; i++) {
            if (empty[i]) {
            	
                int rnd = MathUtils.random(rank.size - 1);
                places[i] = rank.get(rnd);
                rank.removeIndex(rnd);
                empty[i] = false;
            }
        }
        // Place index r * 5 + c fills layout[r][c], e.g. index 26 lands at row 5, column 1.
        for(int r=0;r<6;r++){
        	for(int c=0;c<5;c++){
        		layout[r][c] = places[r*5+c];
        	}
        }
        return layout;
    }

    /**
     * The headquarters: the two cells at index 7 and 9 on each outer edge.
     */
    public static boolean isHeadquarters(int row, int column) {
        // && binds tighter than ||, so this is two tests: row 0 or 16 with column 7 or 9, or
        // column 0 or 16 with row 7 or 9.
        return (((row == 0) || (row == 16))) && ((column == 7) || column == 9) || (((column == 0) || (column == 16))) && ((row == 7) || (row == 9));
    }

    /**
     * True on a cell of the board: the four arms and the crossing points of the middle square.
     */
    public static boolean isOnBoard(int x, int y) {
        // For example (3, 8) is in an arm, (8, 8) is a crossing point and (7, 7) is off the board.
        return ((x >= 6) && (x <= 10)) && ((y >= 0) && (y <= 5)) || ((x >= 6) && (x <= 10) && (y >= 11) && (y <= 16))
                || ((x >= 0) && (x <= 5) && (y >= 6) && (y <= 10)) || ((x >= 11) && (x <= 16) && (y >= 6) && (y <= 10))
                || ((x == 6) || (x == 8) || (x == 10)) && ((y == 6) || (y == 8) || (y == 10));
    }

    /**
     * Lane cells are rows 6 and 10 across columns 1 to 15, columns 1, 5, 8, 11 and 15 within rows
     * 6 to 10, and the same with row and column swapped; e.g. (6, 3) and (3, 6) are lanes while
     * (7, 3) is not.
     */
    private static boolean isLane(int row, int column) {
        return (((((row == 6) || (row == 10))) && (column > 0 && column < 16)) || (((column == 1) || (column == 5) || (column == 8) || (column == 11) || (column == 15))
                && (row >= 6 && row <= 10)))
                || (((((column == 6) || (column == 10))) && (row > 0 && row < 16)) || (((row == 1) || (row == 5) || (row == 8) || (row == 11) || (row == 15))
                && (column >= 6 && column <= 10)));
    }

    // Maps a board cell to its place in the path finding grid
    private static Point cellAt(int x, int y) {
        // Both coordinates map alike: up to 5 drops by one and from 11 rises by one, so board 1 to
        // 15 maps to grid 0 to 4, 6 to 10 and 12 to 16, leaving grid 5 and 11 as gap lines. Board
        // 0 or 16 would give -1 or 17, outside the grid; canMove passes only cells within 1 to 15.
        Point cell = new Point();
        
        if (x <= 5) {
            cell.x = (x - 1);
        } else if (x >= 11) {
            cell.x = (x + 1);
        } else {
            cell.x = x;
        }
        if (y <= 5) {
            cell.y = (y - 1);
        } else if (y >= 11) {
            cell.y = (y + 1);
        } else {
            cell.y = y;
        }
        return cell;
    }

    /**
     * Appends board coordinates as given, not search-grid ones, creating the list when path is
     * null.
     */
    private static void addToPath(int x, int y) {
        if (path == null) {
            path = new ArrayList<Point>();
        }
        path.add(new Point(x, y));
    }
}
