package com.symeza.siguo.chess;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

/**
 * Runnable for a won game: it plays the win sound, shows a result dialog, redraws the board and
 * hides the current player's turn timer.
 */
final class ShowWinResultTask implements Runnable {
	
	final GameScreen screen;
	
	ShowWinResultTask(GameScreen theScreen) {
		screen = theScreen;
	}
	
	@Override
	public final void run() {
		Assets.playSound(Assets.winSound);
		// Fewer than four players online offers only a return-to-lobby result; four or more shows
		// the choice dialog.
		if (GameApp.getClient().onlineCount() < 4) {
			screen.showResultDialog("恭喜胜利", "返回大厅");
		}
		else {
			screen.showChoiceDialog("恭喜胜利");
		}
		screen.drawBoard();
    	screen.hideTurnTimer(GameApp.getClient().curPlayNo);
		}

}
