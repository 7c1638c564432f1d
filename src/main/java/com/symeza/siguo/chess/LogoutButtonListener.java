/*
 * Opens the logout confirmation when the logout button is clicked. The InfoPanel is centred on the
 * 1024x768 screen and gets a confirm and a cancel button. Confirm goes to
 * TwoSeatLogoutConfirmClickListener, and cancel goes to DialogCancelListener, which clears the
 * dialogs. The panel is recorded in the screen's dialogs so that clearing can remove it.
 */
package com.symeza.siguo.chess;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.InfoPanel;

final class LogoutButtonListener implements ClickListener {

	final RoomListScreen2 screen;

	LogoutButtonListener(RoomListScreen2 roomListScreen) {
		this.screen = roomListScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		InfoPanel dialog = new InfoPanel("确定注销吗？");
		dialog.x = (screen.screenWidth - dialog.width) * 0.5f;
		dialog.y = (screen.screenHeight - dialog.height) * 0.5f;
		dialog.addButtons("确定", "取消");
		dialog.setClickListeners(new TwoSeatLogoutConfirmClickListener(screen), new DialogCancelListener(screen));
		screen.stage.addActor(dialog);
		screen.dialogs.add(dialog);
	}
}
