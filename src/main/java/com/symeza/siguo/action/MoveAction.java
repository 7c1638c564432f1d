package com.symeza.siguo.action;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Called when one step of a piece's move animation ends; keeps the cell the step reached and two
 * values for the subclass (the arrow direction or piece value, and an extra count).
 */
public abstract class MoveAction implements OnActionCompleted {
	protected final int row;
	protected final int column;
	protected final int state;
	protected final int amount;

	protected MoveAction(int row, int column, int state, int amount) {
		this.row = row;
		this.column = column;
		this.state = state;
		this.amount = amount;
	}
}
