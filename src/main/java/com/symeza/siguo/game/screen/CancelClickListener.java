/*
 * Opens a centred confirmation dialog on the room list's middle stage when the logout button is
 * clicked, giving its two buttons LogoutClickListener and CancelLogoutClickListener in the order
 * of their labels.
 */
package com.symeza.siguo.game.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.siguo.ui.InfoPanel;

final class CancelClickListener
        implements ClickListener {

    CancelClickListener(RoomListScreen roomListScreen) {
        screen = roomListScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        InfoPanel cancelDialog = new InfoPanel("确定注销吗？");
        cancelDialog.x = (screen.width - cancelDialog.width) * 0.5f;
        cancelDialog.y = (screen.height - cancelDialog.height) * 0.5f;
        cancelDialog.addButtons("确定", "取消");
        cancelDialog.setClickListeners(new LogoutClickListener(screen), new CancelLogoutClickListener(screen));
        screen.stage.addActor(cancelDialog);
        // Recording the dialog in overlays is what lets clearOverlays take it off the stage later.
        screen.overlays.add(cancelDialog);
    }

    final RoomListScreen screen;
}
