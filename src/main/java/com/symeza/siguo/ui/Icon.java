package com.symeza.siguo.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * An image that belongs to one player (a piece, a timer or a ready marker) and, on the board, shows
 * one cell.
 */
public class Icon extends Image {
	public int playerIndex;
	public int row;
	public int column;
	public int state;

	public Icon(TextureRegion region) {
		super(region);
	}

	public int getPlayerIndex() {
		return this.playerIndex;
	}

	/**
	 * Sets the cell and its state together; the player index is kept apart and set directly.
	 */
	public void setCell(int row, int column, int state) {
		this.row = row;
		this.column = column;
		this.state = state;
	}
}
