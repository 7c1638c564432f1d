/*
 * Runnable for a lost game: it plays the lose sound, shows a result dialog, redraws the board and
 * hides the current player's turn timer.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class ShowContinueResultTask implements Runnable {
	
	final GameScreen screen;	
	
	ShowContinueResultTask(GameScreen theScreen) {
		screen = theScreen;
	}

	@Override
	public final void run() {
		Assets.playSound(Assets.loseSound);
		// Fewer than four players online offers only a return-to-lobby result; four or more shows
		// the choice dialog.
		if (GameApp.getClient().onlineCount() < 4) {
			screen.showResultDialog("继续努力", "返回大厅");
		}			
		else { 
			screen.showChoiceDialog("继续努力");
		}
		screen.drawBoard();
    	screen.hideTurnTimer(GameApp.getClient().curPlayNo);			    	
	}
}
