/*
 * Runs a depth-limited alpha-beta negamax over a board array that it changes in place, undoing
 * each move after searching it. Leaves are scored by scanning each row from Board.lineStart to
 * Board.lineEnd. Each piece adds a fixed weight per type plus 5, positive when Geometry.isAlly
 * pairs its side with forTeam and negative otherwise.
 */
package com.symeza.siguo.board;

import com.badlogic.gdx.utils.Array;

public final class Searcher 
{
	public final int negamax(int searchDepth, int forTeam, int alpha, int beta, int[][] chessBoard, boolean is_UsFirst)
	{
		int index = 0;
		// Example: one allied type-2 piece and one opposing type-4 piece score 350 + 5 - 170 - 5 =
		// 180.
		if(searchDepth == 0)
		{
			// leaf: sum piece values over the board
			int value = 0;
			int currentType, currentTeam;
			for(int i = 0; i < 17; i++)
			{
				index = Board.lineStart(i);
				int endPlace = Board.lineEnd(i);
				while(index < endPlace)
				{
					currentType = chessBoard[i][index] % 12;
					currentTeam = chessBoard[i][index] / 12;
					if(currentType == 2)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 350 : -350);
					else if(currentType == 3)	
						value += (Geometry.isAlly(forTeam, currentTeam) ? 260 : -260);
					else if(currentType == 4)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 170 : -170);
					else if(currentType == 5)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 120 : -120);
					else if(currentType == 6)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 90 : -90);
					else if(currentType == 7)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 70 : -70);
					else if(currentType == 8)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 40 : -40);
					else if(currentType == 9)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 20 : -20);
					else if(currentType == 10)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 60 : -60);
					else if(currentType == 0)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 130 : -130);
					else if(currentType == 1)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 39 : -39);
					else if(currentType == 11)
						value += (Geometry.isAlly(forTeam, currentTeam) ? 10000000 : -10000000);
					if(MoveGenerator.isStation(i, index))
						Geometry.isSafe(i, index);
					
					if(currentType != -1)
					{
						Geometry.isSafe(i, index);
						value += (Geometry.isAlly(forTeam, currentTeam) ? 5 : -5);
					}
					switch(forTeam)
					{
						case 0:
						case 2:
							if(Geometry.isAlly(forTeam, currentTeam))
								Geometry.isSafe(i, index);
							break;
						case 1:
						case 3:
							if(Geometry.isAlly(forTeam, currentTeam))
								Geometry.isSafe(i, index);
							break;
					}
					index++;
				}
			}
			return value;
		}
		
		Array<Move> nextMoveList;
		// The flag alternates at each level, so two sides take turns. Starting from team 2 with
		// the flag true, the child searches team 1, and the grandchild searches team 2 again.
		if(is_UsFirst)
		{
			nextMoveList = Board.teamMoves(forTeam, chessBoard);
			forTeam = (forTeam + 3) % 4;
		}
		else
		{
			nextMoveList = Board.movesForSide(forTeam, chessBoard);
			forTeam = (forTeam + 1) % 4;
		}
		
		for(int i = 0; i < nextMoveList.size; i++)
		{
			Move currentMove = nextMoveList.get(i);
			Board.applyMove(currentMove, chessBoard);
			// Undo must follow before the next move, because every level shares the same array.
			int value = -negamax(searchDepth - 1, forTeam, -beta, -alpha, chessBoard, !is_UsFirst);
			Board.undoMove(currentMove, chessBoard);
			// The result is the larger of the incoming alpha and the best child score. An empty
			// move list returns alpha unchanged.
			if(value >= alpha)
			{
				alpha = value;
			}
			if(alpha >= beta)	break;
		}
		nextMoveList.clear();
		return alpha;
	}
}
