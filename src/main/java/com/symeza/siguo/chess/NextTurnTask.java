package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.symeza.siguo.app.GameApp;

final class NextTurnTask implements OnActionCompleted {
	
	final GameScreen screen;
	
	NextTurnTask(GameScreen theScreen) {
		screen = theScreen;
	}
	
	/** Redraws the board and passes the turn to the next player. */
	@Override
	public final void completed(Action action){
        screen.drawBoard();
        // The old player's timer must be hidden before the turn advances, since curPlayNo changes
        // next.
        screen.hideTurnTimer(GameApp.getClient().curPlayNo);
        GameApp.getClient().turnToNextPlayer();
        // myTurn is set only when the new current player is this client.
        if (GameApp.getClient().isMyTurn()) { screen.myTurn = true; }
    	screen.updateTurnTimer(GameApp.getClient().curPlayNo);
	}
}
