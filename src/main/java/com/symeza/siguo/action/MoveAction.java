package com.symeza.siguo.action;

import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Called when one step of a piece's move animation ends; keeps the cell the step reached, the
 * moving piece's value and the step's direction (0-7, an index of Assets.arrows; 0 where the
 * subclass draws no arrow).
 */
public abstract class MoveAction implements OnActionCompleted {
	protected final int row;
	protected final int column;
	protected final int state;
	protected final int direction;

	/**
	 * All four values are fixed here; a subclass reads them when its step completes.
	 */
	protected MoveAction(int row, int column, int state, int direction) {
		this.row = row;
		this.column = column;
		this.state = state;
		this.direction = direction;
	}
}
