/*
 * Completion hook on a MoveAction: when the step's cell is not blocked by Rules, it adds an arrow
 * for the step's direction to the animation stage.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.asset.Rules;
import com.symeza.siguo.action.MoveAction;

final class MoveStepListener extends MoveAction {
  final GameScreen screen;

  MoveStepListener(GameScreen screen, int row, int column, int piece, int direction) {
    super(row, column, piece, direction);
    this.screen = screen;
  }

  @Override
  public final void completed(Action action) {
    if (Rules.isNotBlocked(row, column)) {
      Image arrow = new Image(Assets.arrows[this.direction]);
      // Centres the arrow in a 45 by 31 cell; a 25-wide arrow gets (45 - 25) / 2 = 10 units of
      // left margin.
      arrow.x = (GameScreen.boardToScreen(row, column)[0] + (45.0F - arrow.width) * 0.5F);
      arrow.y = (GameScreen.boardToScreen(row, column)[1] + (31.0F - arrow.height) * 0.5F);
      this.screen.animStage.addActor(arrow);
    }
  }
}
