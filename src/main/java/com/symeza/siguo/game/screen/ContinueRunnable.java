/*
 * Plays the lose sound, then shows one of two results. With fewer than four players online it
 * calls showMessage with two strings; otherwise it calls showPopupFor with the first string alone.
 * It then redraws and hides the turn indicator for curPlayNo.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class ContinueRunnable implements Runnable {
	final ChessBoardScreen owner; ContinueRunnable(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void run() {
		Assets.playSound(Assets.loseSound);
		if (GameApp.getClient().onlineCount() < 4) {
		 ChessBoardScreen.showMessage(owner, "\u7ee7\u7eed\u52aa\u529b", "\u8fd4\u56de\u5927\u5385");
		} else {
		 ChessBoardScreen.showPopupFor(owner, "\u7ee7\u7eed\u52aa\u529b");
		}
		owner.redrawBoard();
		ChessBoardScreen.hideTurnIndicatorFor(owner, GameApp.getClient().curPlayNo);
	}
}
