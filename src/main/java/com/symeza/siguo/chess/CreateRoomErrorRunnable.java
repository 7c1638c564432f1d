/*
 * Replaces any tracked dialogs with a centred room-creation error message. Its only button uses
 * DialogCloseListener, which calls clearDialogs. The dialog is recorded in dialogs so that call
 * can find and remove it.
 */
package com.symeza.siguo.chess;

import com.symeza.siguo.ui.MessageDialog;

final class CreateRoomErrorRunnable implements Runnable {

	final RoomListScreen2 screen;

	CreateRoomErrorRunnable(RoomListScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.clearDialogs();
		MessageDialog dialog = new MessageDialog("创建房间错误!");
		dialog.x = (screen.screenWidth - dialog.width) * 0.5f;
		dialog.y = (screen.screenHeight - dialog.height) * 0.5f;
		dialog.addButtons("确定");
		dialog.setClickListeners(new DialogCloseListener(screen));
		screen.stage.addActor(dialog);
		screen.dialogs.add(dialog);
	}

}
