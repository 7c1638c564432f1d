/*
 * Bundles one move as two Cell objects, an origin and a destination, each built from a row, a
 * column and that cell's board value. The getters return those cells or their coordinates.
 */
package com.symeza.siguo.board;

public final class Move 
{
	private Cell from, to;
	
	public Move(int fromRow, int fromCol, int fromValue, 
			int toRow, int toCol, int toValue)
	{
		from = new Cell(fromRow, fromCol, fromValue);
		to = new Cell(toRow, toCol, toValue);
	}
	
	public final Cell getFrom()
	{
		return from;
	}
	
	public final Cell getTo()
	{
		return to;
	}
	
	public final int getFromRow()
	{
		return from.row;
	}
	
	public final int getFromCol()
	{
		return from.col;
	}
	
	public final int getToRow()
	{
		return to.row;
	}
	
	public final int getToCol()
	{
		return to.col;
	}
}
