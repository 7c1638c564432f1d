/*
 * Clears the lobby's tracked dialogs, then shows a centred disconnect message with a single button
 * wired to NoopLobbyClickListener. The dialog is added both to the stage and to the screen's
 * dialogs list, so a later clearDialogs call can remove it.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.ui.MessageDialog;

final class ConnectionLostRunnable implements Runnable {
	final RoomListScreen2 screen;

	ConnectionLostRunnable(RoomListScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.clearDialogs();
		MessageDialog	dialog = new MessageDialog("断开连接！");
		dialog.x = (screen.screenWidth - dialog.width) * 0.5f;
		dialog.y = (screen.screenHeight - dialog.height) * 0.5f;

		dialog.addButtons("确定");
		dialog.setClickListeners(new NoopLobbyClickListener(screen));
		screen.stage.addActor(dialog);
		screen.dialogs.add(dialog);
	}
}
