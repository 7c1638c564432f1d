package com.symeza.siguo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Board;

/**
 * A board cell holding a piece icon with its name centred over it, plus its cell on the board
 * (row, column) and in its seat's view (viewRow, viewColumn).
 */
public final class ItemSlot extends Group {

	public Icon icon;
	public int state;
	public int row;
	public int column;
	public int viewRow;
	public int viewColumn;
	private ClickListener clickListener;

	/**
	 * iconIndex and stringIndex select from Assets.pieces and Board.pieceNames separately and must
	 * be in range for each.
	 */
	public ItemSlot(int iconIndex, int stringIndex) {
		this.icon = new Icon(Assets.pieces[iconIndex]);
		Label label = new Label(Board.pieceNames[stringIndex], new LabelStyle(Assets.titleFont, Color.BLACK));
		label.x = icon.x + (icon.width - label.width) * 0.5f;
		label.y = icon.y + (icon.height - label.height) * 0.5f;

		this.addActor(icon);
		this.addActor(label);
	}

	public int getState() {
		return this.state;
	}

	/**
	 * Keeps the icon's cell in step with the slot's, so both report the same position.
	 */
	public void setCell(int row, int col, int state) {
		this.row = row;
		this.column = col;
		this.state = state;
		this.icon.setCell(row, col, state);
	}

	public void setClickListener(ClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Compares position only; viewRow, viewColumn and state are ignored.
	 */
	public boolean isSameCell(ItemSlot o) {
		return this.row == o.row && this.column == o.column;
	}

	public void setInfo(int viewRow, int viewColumn, int state) {
		this.viewRow = viewRow;
		this.viewColumn = viewColumn;
		this.state = state;
	}

	/**
	 * Claims the touch only when a listener is set, so touchUp is only delivered in that case.
	 */
	public boolean touchDown(float x, float y, int pointer) {
		return this.clickListener != null;
	}

	public void touchUp(float x, float y, int pointer) {
		// Releasing outside the slot cancels the click.
		if (this.hit(x, y) == null || this.clickListener == null) {
			return;
		}
		this.clickListener.click(this, x, y);
	}
}
