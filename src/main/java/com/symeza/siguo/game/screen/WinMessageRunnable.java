/*
 * Win counterpart of ContinueRunnable. It plays the win sound, then calls showMessage with two
 * strings if fewer than four players are online, or showPopupFor otherwise. It then redraws the
 * board and hides curPlayNo's turn indicator.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.asset.Assets;
import com.symeza.siguo.app.GameApp;

final class WinMessageRunnable implements Runnable {
	final ChessBoardScreen owner; WinMessageRunnable(ChessBoardScreen owner) { this.owner = owner; }
	@Override
	public final void run() {
		Assets.playSound(Assets.winSound);
		if (GameApp.getClient().onlineCount() < 4) {
		 ChessBoardScreen.showMessage(owner, "\u606d\u559c\u80dc\u5229", "\u8fd4\u56de\u5927\u5385");
		} else {
		 ChessBoardScreen.showPopupFor(owner, "\u606d\u559c\u80dc\u5229");
		}
		owner.redrawBoard();
		ChessBoardScreen.hideTurnIndicatorFor(owner, GameApp.getClient().curPlayNo);
	}
}
