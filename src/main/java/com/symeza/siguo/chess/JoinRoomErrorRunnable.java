/*
 * Clears the lobby's tracked dialogs and shows a centred join-room error message. Its button
 * clears the dialogs again through DialogCloseListener, and the dialog is added to dialogs so that
 * clearing reaches it.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.ui.MessageDialog;

final class JoinRoomErrorRunnable implements Runnable {
	final RoomListScreen2 screen;

	JoinRoomErrorRunnable(RoomListScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.clearDialogs();
		MessageDialog dialog = new MessageDialog("加入房间错误!");
		dialog.x = (screen.screenWidth - dialog.width) * 0.5f;
		dialog.y = (screen.screenHeight - dialog.height) * 0.5f;
		dialog.addButtons("确定");
		dialog.setClickListeners(new DialogCloseListener(screen));
		screen.stage.addActor(dialog);
		screen.dialogs.add(dialog);
	}
}
