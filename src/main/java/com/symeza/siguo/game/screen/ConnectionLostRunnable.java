/*
 * Posted after the connection is lost: it clears any open overlays and shows a centred one-button
 * message dialog.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.ui.MessageDialog;

final class ConnectionLostRunnable
        implements Runnable {

    ConnectionLostRunnable(RoomListScreen roomListScreen) {
        screen = roomListScreen;
    }

    @Override
    public final void run() {
        screen.clearOverlays();
        MessageDialog messageDialog = new MessageDialog("断开连接！");
        messageDialog.x = (screen.width - messageDialog.width) * 0.5f;
        messageDialog.y = (screen.height - messageDialog.height) * 0.5f;
        messageDialog.addButtons("确定");
        // NoopClickListener ignores the click, so this dialog stays until something else clears
        // the overlays.
        messageDialog.setClickListeners(new NoopClickListener(screen));
        screen.stage.addActor(messageDialog);
        screen.overlays.add(messageDialog);
    }

    final RoomListScreen screen;
}
