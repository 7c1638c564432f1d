/*
 * Finds the candidate moves of one piece on a 17x17 board array, and ranks the outcome of a piece
 * entering a cell. In the array, -1 marks an empty cell and any other value v encodes piece type v
 * % 12 and side v / 12. generateMoves works from where the piece stands: off the rail lines it
 * takes single steps; on them it slides in straight lines and turns corners at edge junctions, or,
 * for type 10, spreads over every connected free rail cell through addRayMoves. Each target must
 * pass isLegalTarget or isEmptyStation, which rely on fixed coordinate sets (isOnRail, isStation,
 * isDiagonalPoint, isEdgeJunction, isBlocked) for the board's shape. Sides whose numbers differ by
 * 0 or 2 count as one team and are never offered as captures. The input array is only read, and
 * each call builds a new list.
 */
package com.symeza.siguo.board;

import com.badlogic.gdx.utils.Array;

public final class MoveGenerator
{
	public static int[][] scratchA = new int[17][17];
	public static int[][] scratchB = new int[17][17];
	
	/**
	 * Returns one of five codes for the piece at from entering to. 1001 means an empty target,
	 * 1002 a win for the mover, 1004 a loss, 1003 a clash decided for neither side, and 1000 means
	 * type 11 is involved. Type 1 targets beat every mover except types 0, 10 and 11.
	 */
	public static int comparePriority(int[] from, int[] to, int[][] cellContents) 
	{
        final int BOTH_REMOVED = 1003;
        final int MOVER_WINS = 1002;
        final int TO_EMPTY = 1001;
        final int FLAG_INVOLVED = 1000;
        final int MOVER_LOSES = 1004;
        
		// The default 1003 also stands for a type-0 mover meeting anything but type 11 or an empty
		// cell, since that case skips the block below entirely.
		int score = BOTH_REMOVED;
	    
	    // classify from, to chessType
		int fromType = cellContents[from[0]][from[1]] % 12;
		// In Java, -1 % 12 is -1, so an empty target yields type -1 and is caught by the first
		// test.
		int toType = cellContents[to[0]][to[1]] % 12;
	    
	    // score
		if(toType == -1)   score = TO_EMPTY;
		else if(fromType != 0 || toType == 11)
	    {
	    	// Any mover other than types 10 and 11 landing on type 1 (a mine) is lost: 1004.
	    	if((fromType != 10 && fromType != 11)
	    			&& toType == 1)
	    	{
	    		score = MOVER_LOSES;
	    	}
	        else
	        {
	        	// Type 10 is the only mover that beats a type-1 target; type 0 onto type 1 never
	        	// reaches here and keeps 1003.
	        	if(fromType == 10 && toType == 1)   score = MOVER_WINS;
		        else
		        {
		        	// With neither piece of type 11, the three returns below cover every pair, so
		        	// the 1000 assignment is reached only when type 11 is on one side.
		        	if(fromType != 11 && toType != 11)
		        	{
		        		// Equal types or a type-0 defender give 1003, for example 4 onto 4 or 7
		        		// onto 0.
		        		if(toType == 0 || fromType == toType) return score;
		        		// The lower type number wins: type 3 onto type 5 gives 1002, and type 5
		        		// onto type 3 gives 1004.
		        		if(fromType < toType)    return MOVER_WINS;
		        		if(fromType > toType)   return MOVER_LOSES;
		        	}
		        	score = FLAG_INVOLVED;
		        }
	        }
	    }
	    
	    return score;
	}
	
	/**
	 * Lists the moves open to the piece at lastTo. Each Move records the piece's own value and the
	 * target cell's current value.
	 */
	public static Array<Move> generateMoves(int[] lastTo, int[][] cellContents)
	{
		final Array<Move> moveList = new Array<Move>();
		int chessValue = cellContents[lastTo[0]][lastTo[1]];
		// For example, the value 29 is type 29 % 12 = 5 of side 29 / 12 = 2.
		int chessType = chessValue % 12;
		int chessSide = chessValue / 12; 
		
		int tempRow, tempCol;
		
		// A type-1 piece, or a piece on one of the eight cells tested below, gets an empty list,
		// because the outer test skips all generation for it.
		boolean isMine = (chessType == 1);
		boolean inHeadquarters = false;
		if((lastTo[0] == 0 || lastTo[0] == 16) 
				&& (lastTo[1] == 7 || lastTo[1] == 9)) 
			inHeadquarters = true;
		else if((lastTo[0] == 7 || lastTo[0] == 9) 
				&& (lastTo[1] == 0 || lastTo[1] == 16)) 
			inHeadquarters = true;
				
		if(!isMine && !inHeadquarters)
		{
			// Pieces on a rail line slide along it; off the lines they step one cell
			// orthogonally or onto stations.
			if(isOnRail(lastTo[0], lastTo[1]))
			{
				// Every type except 10 uses the straight-slide rules; type 10 takes the spreading
				// search in the else branch.
				if(chessType != 10)
				{
					// A piece that starts on an edge junction can slide round the corner. From
					// (5,6) it scans row 6 leftward from column 5 to column 1, listing each legal
					// cell, stopping after the first occupied one or at the first illegal one.
					if(isEdgeJunction(lastTo[0], lastTo[1]))
					{
						if(lastTo[0] == 5 && lastTo[1] == 6)
						{
							for(int i = 5; i > 0
									; i--)
							{
								if(isLegalTarget(6, i, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											6, i, cellContents[6][i]));
									if(cellContents[6][i] != -1) break;
								}
								else   break;
							}
						}
						else if(lastTo[0] == 5 && lastTo[1] == 10)
						{
							for(int i = 11; i < 16 
									; i++)
							{
								if(isLegalTarget(6, i, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											6, i, cellContents[6][i]));
									if(cellContents[6][i] != -1) break;
								}
								else   break;
							}
						}
						else if(lastTo[0] == 11 && lastTo[1] == 6)
						{
							for(int i = 5; i > 0
									; i--)
							{
								if(isLegalTarget(10, i, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											10, i, cellContents[10][i]));
									if(cellContents[10][i] != -1) break;
								}
								else   break;
							}
						}
						else if(lastTo[0] == 11 && lastTo[1] == 10)
						{
							for(int i = 11; i < 16 
									; i++)
							{
								if(isLegalTarget(10, i, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											10, i, cellContents[10][i]));
									if(cellContents[10][i] != -1) break;
								}
								else   break;
							}
						}
						// This second, independent chain covers the junctions on rows 6 and 10 and
						// scans the perpendicular column outward; for example, from (6,5) it scans
						// column 6 from row 5 up to row 1. At most one branch of each chain
						// matches a given cell.
						if(lastTo[1] == 5 && lastTo[0] == 6)
						{
							for(int i = 5; i > 0			
									; i--)
							{
								if(isLegalTarget(i, 6, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											i, 6, cellContents[i][6]));
									if(cellContents[i][6] != -1) break;
								}
								else   break;
							}
						}
						else if(lastTo[1] == 5 && lastTo[0] == 10)
						{
							for(int i = 11; i < 16 
									; i++)
							{
								if(isLegalTarget(i, 6, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											i, 6, cellContents[i][6]));
									if(cellContents[i][6] != -1) break;
								}
								else   break;
							}
						}
						else if(lastTo[1] == 11 && lastTo[0] == 6)
						{
							for(int i = 5; i > 0			
									; i--)
							{
								if(isLegalTarget(i, 10, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											i, 10, cellContents[i][10]));
									if(cellContents[i][10] != -1) break;
								}
								else   break;
							}
						}
						else if(lastTo[1] == 11 && lastTo[0] == 10)
						{
							for(int i = 11; i < 16 
									; i++)
							{
								if(isLegalTarget(i, 10, cellContents, chessSide))
								{
									moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
											i, 10, cellContents[i][10]));
									if(cellContents[i][10] != -1) break;
								}
								else   break;
							}
						}
					}
					// walk in each of the four directions until blocked
					for(int i = 0; i < 4
							; i++)
					{
						// i picks the direction: 0 is row up, 1 is row down, 2 is column left and
						// 3 is column right.
						boolean vertical = ((i / 2) == 0);
						boolean decreasing = ((i % 2) == 0);

						// Each direction restarts from the piece's own cell.
						tempRow = lastTo[0];
						tempCol = lastTo[1];
						while(true)
						{
							if(vertical)
							{
								tempRow -= (decreasing ? 1 : -1);
							}
							else
							{
								tempCol -= (decreasing ? 1 : -1);
							}
							// Stop on an illegal cell, or once the slide would leave the rail
							// lines by more than one step.
							if(!isLegalTarget(tempRow, tempCol, cellContents, chessSide)
								|| (!isOnRail(tempRow, tempCol) && 
									(Math.abs(tempRow - lastTo[0]) > 1 
											|| Math.abs(tempCol - lastTo[1]) > 1))
									)
								break; 
							// Cells on isDiagonalPoint are crossed but never listed, so a slide
							// along row 8 passes an empty (8,7) and can stop at (8,8).
							if(!isDiagonalPoint(tempRow, tempCol))
								moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
									tempRow, tempCol, cellContents[tempRow][tempCol]));
							// An occupied cell that passed isLegalTarget holds an opposing piece,
							// so it is listed as a capture and the slide ends there. Only an empty
							// cell lets the slide go on.
							if(cellContents[tempRow][tempCol] != -1)
								break;	
							
							// Because occupied cells break first, the slide turns a corner only
							// through an empty junction, and only when the piece started on the
							// line heading into it. From (3,6) sliding down to (5,6), the scan
							// continues along row 6 from column 5 to column 1.
							if(isEdgeJunction(tempRow, tempCol))
							{
								if(lastTo[1] == 6 && lastTo[0] < 6
									&& tempRow == 5 && tempCol == 6)
								{
									for(int k = 5; k > 0
											; k--)
									{
										if(isLegalTarget(6, k, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													6, k, cellContents[6][k]));
											if(cellContents[6][k] != -1) break;
										}
										else   break;
									}
								}
								else if(lastTo[1] == 10 && lastTo[0] < 6
										&& tempRow == 5 && tempCol == 10)
								{
									for(int k = 11; k < 16
											; k++)
									{
										if(isLegalTarget(6, k, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													6, k, cellContents[6][k]));
											if(cellContents[6][k] != -1) break;
										}
										else   break;
									}
								}
								else if(lastTo[1] == 6 && lastTo[0] > 10
										&& tempRow == 11 && tempCol == 6)
								{
									for(int k = 5; k > 0
											; k--)
									{
										if(isLegalTarget(10, k, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													10, k, cellContents[10][k]));
											if(cellContents[10][k] != -1) break;
										}
										else   break;
									}
								}
								else if(lastTo[1] == 10 && lastTo[0] > 10
										&& tempRow == 11 && tempCol == 10)
								{
									for(int k = 11; k < 16
											; k++)
									{
										if(isLegalTarget(10, k, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													10, k, cellContents[10][k]));
											if(cellContents[10][k] != -1) break;
										}
										else   break;
									}
								}
								// These are the same turns for slides along rows 6 and 10: from
								// (6,2) sliding right to (6,5), the scan continues up column 6
								// from row 5 to row 1.
								if(lastTo[0] == 6 && lastTo[1] < 6
									&& tempCol == 5 && tempRow == 6)
								{
									for(int k = 5; k > 0
											; k--)
									{
										if(isLegalTarget(k, 6, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													k, 6, cellContents[k][6]));
											if(cellContents[k][6] != -1) break;
										}
										else   break;
									}
								}
								else if(lastTo[0] == 10 && lastTo[1] < 6
										&& tempCol == 5 && tempRow == 10)
								{
									for(int k = 11; k < 16
											; k++)
									{
										if(isLegalTarget(k, 6, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													k, 6, cellContents[k][6]));
											if(cellContents[k][6] != -1) break;
										}
										else   break;
									}
								}
								else if(lastTo[0] == 6 && lastTo[1] > 10
										&& tempCol == 11 && tempRow == 6)
								{
									for(int k = 5; k > 0
											; k--)
									{
										if(isLegalTarget(k, 10, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													k, 10, cellContents[k][10]));
											if(cellContents[k][10] != -1) break;
										}
										else   break;
									}
								}
								else if(lastTo[0] == 10 && lastTo[1] > 10
										&& tempCol == 11 && tempRow == 10)
								{
									for(int k = 11; k < 16
											; k++)
									{
										if(isLegalTarget(k, 10, cellContents, chessSide))
										{
											moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
													k, 10, cellContents[k][10]));
											if(cellContents[k][10] != -1) break;
										}
										else   break;
									}
								}
							} 
						} 
					}

					// Diagonal steps only onto empty stations; no capture is possible there.
					if(isEmptyStation(lastTo[0] - 1, lastTo[1] - 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
								lastTo[0] - 1, lastTo[1] - 1, 
								cellContents[lastTo[0] - 1][lastTo[1] - 1]));
					if(isEmptyStation(lastTo[0] - 1, lastTo[1] + 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
								lastTo[0] - 1, lastTo[1] + 1, 
								cellContents[lastTo[0] - 1][lastTo[1] + 1]));
					if(isEmptyStation(lastTo[0] + 1, lastTo[1] - 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
								lastTo[0] + 1, lastTo[1] - 1, 
								cellContents[lastTo[0] + 1][lastTo[1] - 1]));
					if(isEmptyStation(lastTo[0] + 1, lastTo[1] + 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
								lastTo[0] + 1, lastTo[1] + 1, 
								cellContents[lastTo[0] + 1][lastTo[1] + 1]));
				}
				else
				{
					// Type 10 steps one cell onto neighbours off the rails here; moves along the
					// lines come from addRayMoves.
					if(isLegalTarget(lastTo[0] - 1, lastTo[1], cellContents, chessSide) 
							&& !isOnRail(lastTo[0] - 1, lastTo[1]))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,  
							lastTo[0] - 1, lastTo[1], cellContents[lastTo[0] - 1][lastTo[1]]));
					if(isLegalTarget(lastTo[0] + 1, lastTo[1], cellContents, chessSide) 
							&& !isOnRail(lastTo[0] + 1, lastTo[1]))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
							lastTo[0] + 1, lastTo[1], cellContents[lastTo[0] + 1][lastTo[1]]));
					if(isLegalTarget(lastTo[0], lastTo[1] - 1, cellContents, chessSide) 
							&& !isOnRail(lastTo[0], lastTo[1] - 1))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
							lastTo[0], lastTo[1] - 1, cellContents[lastTo[0]][lastTo[1] - 1]));
					if(isLegalTarget(lastTo[0], lastTo[1] + 1, cellContents, chessSide) 
							&& !isOnRail(lastTo[0], lastTo[1] + 1))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
							lastTo[0], lastTo[1] + 1, cellContents[lastTo[0]][lastTo[1] + 1]));
					// Type 10 also steps diagonally onto empty stations, as the other types on a
					// rail do.
					if(isEmptyStation(lastTo[0] - 1, lastTo[1] - 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] - 1, lastTo[1] - 1, 
									cellContents[lastTo[0] - 1][lastTo[1] - 1]));
					if(isEmptyStation(lastTo[0] - 1, lastTo[1] + 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] - 1, lastTo[1] + 1, 
									cellContents[lastTo[0] - 1][lastTo[1] + 1]));
					if(isEmptyStation(lastTo[0] + 1, lastTo[1] - 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] + 1, lastTo[1] - 1, 
									cellContents[lastTo[0] + 1][lastTo[1] - 1]));
					if(isEmptyStation(lastTo[0] + 1, lastTo[1] + 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] + 1, lastTo[1] + 1, 
									cellContents[lastTo[0] + 1][lastTo[1] + 1]));
					
					// 0 = free rail cell, 1 = own or allied piece, -1 = opponent
					int[][] dangerMap = new int[17][17];
					// Every cell is classified relative to chessSide so that addRayMoves can tell
					// free, allied and opposing cells apart without reading cellContents.
					for(int i = 0; i < 17
							; i++)
					{
						for(int j = 0; j < 17
								; j++)
						{
							// Only empty rail cells are passable; empty cells off the lines
							// divide -1 / 12 to side 0 and are classed by that.
							if(isOnRail(i, j) && cellContents[i][j] == -1)
							{
								dangerMap[i][j] = 0;
								continue;
							}
							int dangerTeam = cellContents[i][j] / 12;
							// A side difference of 0 or 2 is the mover's own team. This includes
							// the mover's own cell, so the spread never re-enters its starting
							// point.
							if((Math.abs(dangerTeam - chessSide) == 2)
									|| (Math.abs(dangerTeam - chessSide) == 0))
								dangerMap[i][j] = 1;
							else
								dangerMap[i][j] = -1;
						}
					}
					// These four corner cells lie off the rail lines, so the loop never marked
					// them 0. Forcing 0 lets the spread cross between perpendicular rails, for
					// example from (5,6) through (5,5) to (6,5), while isBlocked keeps them from
					// being listed as destinations.
					dangerMap[5][5] = 0;
					dangerMap[5][11] = 0;
					dangerMap[11][5] = 0;
					dangerMap[11][11] = 0;

					// The search starts at the piece's own cell. fromRow and fromCol are passed
					// through unchanged, so every listed move starts there.
					addRayMoves(lastTo[0], lastTo[1], chessSide, cellContents, 
							moveList, dangerMap, lastTo[0], lastTo[1]);
				}
			}								
			else
			{
				// Off the rails, each orthogonal neighbour passing isLegalTarget becomes a
				// one-step move. That check rejects a row or column outside 0 to 16 before the
				// array is indexed, so a piece on an edge row is handled.
				if(isLegalTarget(lastTo[0] - 1, lastTo[1], cellContents, chessSide))
					moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
						lastTo[0] - 1, lastTo[1], cellContents[lastTo[0] - 1][lastTo[1]]));
				if(isLegalTarget(lastTo[0] + 1, lastTo[1], cellContents, chessSide))
					moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
						lastTo[0] + 1, lastTo[1], cellContents[lastTo[0] + 1][lastTo[1]]));
				if(isLegalTarget(lastTo[0], lastTo[1] - 1, cellContents, chessSide))
					moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
						lastTo[0], lastTo[1] - 1, cellContents[lastTo[0]][lastTo[1] - 1]));
				if(isLegalTarget(lastTo[0], lastTo[1] + 1, cellContents, chessSide))
					moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
						lastTo[0], lastTo[1] + 1, cellContents[lastTo[0]][lastTo[1] + 1]));
				// A piece on a station may step diagonally, including capturing; elsewhere it
				// may only step diagonally onto an empty station.
				if(isStation(lastTo[0], lastTo[1]))
				{
					if(isLegalTarget(lastTo[0] - 1, lastTo[1] - 1, cellContents, chessSide))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
							lastTo[0] - 1, lastTo[1] - 1, cellContents[lastTo[0] - 1][lastTo[1] - 1]));
					if(isLegalTarget(lastTo[0] - 1, lastTo[1] + 1, cellContents, chessSide))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
							lastTo[0] - 1, lastTo[1] + 1, cellContents[lastTo[0] - 1][lastTo[1] + 1]));
					if(isLegalTarget(lastTo[0] + 1, lastTo[1] - 1, cellContents, chessSide))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
							lastTo[0] + 1, lastTo[1] - 1, cellContents[lastTo[0] + 1][lastTo[1] - 1]));
					if(isLegalTarget(lastTo[0] + 1, lastTo[1] + 1, cellContents, chessSide))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue, 
							lastTo[0] + 1, lastTo[1] + 1, cellContents[lastTo[0] + 1][lastTo[1] + 1]));
				}
				else
				{
					if(isEmptyStation(lastTo[0] - 1, lastTo[1] - 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] - 1, lastTo[1] - 1, 
									cellContents[lastTo[0] - 1][lastTo[1] - 1]));
					if(isEmptyStation(lastTo[0] - 1, lastTo[1] + 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] - 1, lastTo[1] + 1, 
									cellContents[lastTo[0] - 1][lastTo[1] + 1]));
					if(isEmptyStation(lastTo[0] + 1, lastTo[1] - 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] + 1, lastTo[1] - 1, 
									cellContents[lastTo[0] + 1][lastTo[1] - 1]));
					if(isEmptyStation(lastTo[0] + 1, lastTo[1] + 1, cellContents))
						moveList.add(new Move(lastTo[0], lastTo[1], chessValue,
								lastTo[0] + 1, lastTo[1] + 1, 
									cellContents[lastTo[0] + 1][lastTo[1] + 1]));
				}
			}
		}

		return moveList;
	}

	// flood fill over free rail cells, marking visited cells with 2
	private static void addRayMoves(int tempRow, int tempCol,
			int chessSide, int[][] cellContents,
			Array<Move> moveList, int[][] dangerMap, int fromRow, int fromCol)
	{
		// For each of the four neighbours: a free cell (0) is listed unless isBlocked, marked 2
		// and expanded recursively. An opposing rail cell (-1) is listed as a capture and marked 2
		// but not expanded, so the spread stops at it. Allied (1) and visited (2) cells are
		// skipped. Marking before recursing keeps any cell from being listed or entered twice. The
		// search only stands on rail cells and the four corner cells, all within rows and columns
		// 1 to 15, so every neighbour index stays inside the map.
		if(dangerMap[tempRow - 1][tempCol] == 0)
		{
			// The link from rows 6 or 11 up to rows 5 or 10 at columns 7 and 9 is cut. The
			// matching downward test below cuts the same links from the other side.
			if(!((tempRow == 6 || tempRow == 11) && 
					(tempCol == 7 || tempCol == 9)))
			{
				// isBlocked cells (centre diagonal points and corner cells) are passed through but
				// never offered as destinations.
				if(!isBlocked(tempRow - 1, tempCol))
					moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow - 1, tempCol, cellContents[tempRow - 1][tempCol]));
				dangerMap[tempRow - 1][tempCol] = 2;
				addRayMoves(tempRow - 1, tempCol, chessSide, cellContents,  
						moveList, dangerMap, fromRow, fromCol);
			}
		}
		else if(isOnRail(tempRow - 1, tempCol)
				&& dangerMap[tempRow - 1][tempCol] == -1)
		{
			if(!((tempRow == 6 || tempRow == 11) && 
					(tempCol == 7 || tempCol == 9)))
			{
				moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow - 1, tempCol, cellContents[tempRow - 1][tempCol]));
				dangerMap[tempRow - 1][tempCol] = 2;
			}
		}
		if(dangerMap[tempRow + 1][tempCol] == 0)
		{
			if(!((tempRow == 5 || tempRow == 10) && 
					(tempCol == 7 || tempCol == 9)))
			{
				if(!isBlocked(tempRow + 1, tempCol))
					moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow + 1, tempCol, cellContents[tempRow + 1][tempCol]));
				dangerMap[tempRow + 1][tempCol] = 2;
				addRayMoves(tempRow + 1, tempCol, chessSide, cellContents, 
						moveList, dangerMap, fromRow, fromCol);
			}			
		}
		else if(isOnRail(tempRow + 1, tempCol)
				&& dangerMap[tempRow + 1][tempCol] == -1)
		{
			if(!((tempRow == 5 || tempRow == 10) && 
					(tempCol == 7 || tempCol == 9)))
			{
				moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow + 1, tempCol, cellContents[tempRow + 1][tempCol]));
				dangerMap[tempRow + 1][tempCol] = 2;
			}
		}
		if(dangerMap[tempRow][tempCol - 1] == 0)
		{
			// Likewise, the horizontal links between columns 5 and 6 and between columns 10 and 11
			// at rows 7 and 9 are cut in both directions.
			if(!((tempCol == 6 || tempCol == 11) && 
					(tempRow == 7 || tempRow == 9)))
			{
				if(!isBlocked(tempRow, tempCol - 1))
					moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow, tempCol - 1, cellContents[tempRow][tempCol - 1]));
				dangerMap[tempRow][tempCol - 1] = 2;
				addRayMoves(tempRow, tempCol - 1, chessSide, cellContents, 
						moveList, dangerMap, fromRow, fromCol);
			}			
		}
		else if(isOnRail(tempRow, tempCol - 1)
				&& dangerMap[tempRow][tempCol - 1] == -1)
		{
			if(!((tempCol == 6 || tempCol == 11) && 
					(tempRow == 7 || tempRow == 9)))
			{
				moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow, tempCol - 1, cellContents[tempRow][tempCol - 1]));
				dangerMap[tempRow][tempCol - 1] = 2;
			}
		}
		if(dangerMap[tempRow][tempCol + 1] == 0)
		{
			if(!((tempCol == 5 || tempCol == 10) && 
					(tempRow == 7 || tempRow == 9)))
			{
				if(!isBlocked(tempRow, tempCol + 1))
					moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow, tempCol + 1, cellContents[tempRow][tempCol + 1]));
				dangerMap[tempRow][tempCol + 1] = 2;
				addRayMoves(tempRow, tempCol + 1, chessSide, cellContents,
						moveList, dangerMap, fromRow, fromCol);
			}						
		}
		else if(isOnRail(tempRow, tempCol + 1)
				&& dangerMap[tempRow][tempCol + 1] == -1)
		{
			if(!((tempCol == 5 || tempCol == 10) && 
					(tempRow == 7 || tempRow == 9)))
			{
				moveList.add(new Move(fromRow, fromCol, cellContents[fromRow][fromCol],
						tempRow, tempCol + 1, cellContents[tempRow][tempCol + 1]));
				dangerMap[tempRow][tempCol + 1] = 2;
			}
		}
	}

	/**
	 * True only for an empty station; occupied stations fail.
	 */
	private static boolean isEmptyStation(int tempRow, int tempCol, int[][] cellContents)
	{
		// isStation is tested first, and every station lies within rows and columns 2 to 14. A
		// caller may therefore pass a cell one step beyond the board edge without the array being
		// read out of range.
		return (isStation(tempRow, tempCol) 
				&& cellContents[tempRow][tempCol] == -1);
	}
	
	/**
	 * There are twenty fixed cells, five in each of the four arm regions that isLegalTarget
	 * accepts, for example (8,3) and (3,8).
	 */
	public static boolean isStation(int i, int j) 
	{
		return (((i == 7 || i == 9) && (j == 2 || j == 4 || j == 12 || j == 14)) 
			|| (i == 8 && (j == 3 || j == 13)) 
			|| ((i == 2 || i == 4 ||i == 12 ||i == 14) && (j == 7 || j == 9)) 
			|| ((i == 3 || i == 13) && j == 8));
	}
	
	/**
	 * A target must lie on the board's playable area, be empty if it is a station, and
	 * otherwise be empty or hold a piece whose side differs from chessTeam by 1 or 3.
	 */
	private static boolean isLegalTarget(int tempRow, int tempCol,
			int[][] cellContents, int chessTeam) 
	{
		// The region test comes first and && short-circuits, so out-of-range coordinates return
		// false before cellContents is read. A station holding any piece fails, even an opposing
		// one. With chessTeam 1, a cell holding 30 (side 2) passes since |2 - 1| = 1, but one
		// holding 40 (side 3) fails since |3 - 1| = 2.
		if (((tempRow >= 6 && tempRow <= 10 && tempCol >= 0 && tempCol <= 5)
				|| (tempRow >= 6 && tempRow <= 10 && tempCol >= 11 && tempCol <= 16)
				|| (tempRow >= 0 && tempRow <= 5 && tempCol >= 6 && tempCol <= 10)
				|| (tempRow >= 11 && tempRow <= 16 && tempCol >= 6 && tempCol <= 10)
				|| ((tempRow == 6 || tempRow == 8 || tempRow == 10) 
						&& (tempCol == 6 || tempCol == 8 || tempCol == 10))
			|| (isDiagonalPoint(tempRow, tempCol)))
			&& 
			(!isStation(tempRow, tempCol) || cellContents[tempRow][tempCol] == -1)
			&& 
			(cellContents[tempRow][tempCol] == -1 
					|| 
					(Math.abs(cellContents[tempRow][tempCol] / 12 - chessTeam) != 2 
							&& (Math.abs(cellContents[tempRow][tempCol] / 12 - chessTeam) != 0)
							)
				))
			return true;
		else 
			return false;
	}

	private static boolean isOnRail(int tempRow, int tempCol)
	{
		// Rail cells are rows 6 and 10 across columns 1 to 15 and columns 6 and 10 down rows 1 to
		// 15. They also include columns 1, 5, 8, 11 and 15 within rows 6 to 10, and rows 1, 5, 8,
		// 11 and 15 within columns 6 to 10. Corner cells such as (5,5) are excluded.
		return (((tempRow == 6 || tempRow == 10) && (tempCol > 0) && (tempCol < 16))
				|| ((tempCol == 1 || tempCol == 5 || tempCol == 8 || tempCol == 11 || tempCol == 15) 
						&& (tempRow >= 6) && (tempRow <= 10))
				|| ((tempCol == 6 || tempCol == 10) && (tempRow > 0) && (tempRow < 16))
				|| ((tempRow == 1 || tempRow == 5 || tempRow == 8 || tempRow == 11 || tempRow == 15) 
						&& (tempCol >= 6) && (tempCol <= 10)));
	}
	
	private static boolean isDiagonalPoint(int i, int j) 
	{
		// These are the twelve cells of the centre block (rows and columns 6 to 10) where exactly
		// one coordinate is 7 or 9 and the other is 6, 8 or 10.
		return (((i == 6 || i == 8 || i == 10) && (j == 7 || j == 9))
				|| ((i == 7 || i == 9) && (j == 6 || j == 8 || j == 10)));
	}
	
	private static boolean isEdgeJunction(int tempRow, int tempCol) 
	{
		// These are the eight cells where a column-6 or column-10 rail turns onto a row-6 or
		// row-10 rail: (5,6), (6,5) and their mirror images.
		return (((tempRow == 5 || tempRow == 11) && (tempCol == 6 || tempCol == 10))
				|| ((tempRow == 6 || tempRow == 10) && (tempCol == 5 || tempCol == 11)));
	}

	private static boolean isBlocked(int i, int j) 
	{
		// These are isDiagonalPoint's twelve cells plus the corner cells (5,5), (5,11), (11,5) and
		// (11,11). Only addRayMoves uses this set.
		return (((i == 6 || i == 8 || i == 10) && (j == 7 || j == 9))
				|| ((i == 7 || i == 9) && (j == 6 || j == 8 || j == 10))
				|| ((i == 5 || i == 11) && (j == 5 || j == 11)));
	}
}
