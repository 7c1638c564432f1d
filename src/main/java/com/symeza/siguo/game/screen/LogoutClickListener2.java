/*
 * Opens a logout confirmation panel centred on the screen, e.g. a 300-wide panel gets x = (1024 -
 * 300) * 0.5 = 362. Confirm goes to LogoutClickListener3 and cancel to ReturnClickListener. The
 * panel goes on the dialog stage and into dialogs, so closeDialogs can remove it.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.InfoPanel;

final class LogoutClickListener2 implements ClickListener {
	final RoomListScreen2 screen;

	LogoutClickListener2(final RoomListScreen2 screen) {
		this.screen = screen;

	}

	@Override
	public final void click(Actor actor, float x, float y) {
		final InfoPanel leavePrompt = new InfoPanel("确定注销吗？");
		leavePrompt.x = (screen.width - leavePrompt.width) * 0.5F;
		leavePrompt.y = (screen.height - leavePrompt.height) * 0.5F;
		leavePrompt.addButtons("确定", "取消");
		leavePrompt.setClickListeners(new LogoutClickListener3(screen), new ReturnClickListener(screen));
		screen.stage.addActor(leavePrompt);
		screen.dialogs.add(leavePrompt);
	}
}
