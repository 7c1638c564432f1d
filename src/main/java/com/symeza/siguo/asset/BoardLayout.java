/*
 * Holds five fixed 6x5 grids of integers. In every grid -1 sits at the same five cells, (1,1),
 * (1,3), (2,2), (3,1) and (3,3), and the other cells hold values 0 to 11. The value 11 appears
 * once, always in the bottom row, and 10 appears three times.
 */
package com.symeza.siguo.asset;

public final class BoardLayout {
	public static int[][] firstLayout = new int[][]{
			{6,10,4,10,7},
			{9,-1,0,-1,8},
			{4,8,-1,5,8},
			{3,-1,7,-1,9},
			{0,10,5,1,9},
			{2,1,6,11,1},
	};
	
	public static int[][] secondLayout = new int[][]{
			{2,10,6,10,7},
			{3,-1,0,-1,7},
			{4,5,-1,10,8},
			{4,-1,6,-1,8},
			{0,5,1,9,1},
			{1,11,9,9,8},
	};
	
	public static int[][] thirdLayout = new int[][]{
			{8,10,2,10,8},
			{8,-1,10,-1,4},
			{4,0,-1,5,3},
			{6,-1,9,-1,0},
			{6,7,1,1,1},
			{5,9,9,11,7},
	};
	
	public static int[][] fourthLayout = new int[][]{
			{5,4,3,4,9},
			{0,-1,10,-1,7},
			{0,8,-1,8,7},
			{6,-1,2,-1,9},
			{6,10,1,10,8},
			{1,11,1,9,5},
	};
	
	public static int[][] fifthLayout = new int[][]{
			{8,8,6,10,9},
			{2,-1,0,-1,4},
			{6,3,-1,9,5},
			{5,-1,4,-1,8},
			{1,9,7,10,0},
			{7,11,10,1,1},
	};
}
