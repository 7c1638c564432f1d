/*
 * Shows a centred one-button error dialog after room creation fails, first clearing other
 * overlays; its button clears all overlays, which closes it.
 */
package com.symeza.siguo.game.screen;

import com.symeza.siguo.ui.MessageDialog;

final class CreateErrorRunnable
        implements Runnable {

    CreateErrorRunnable(RoomListScreen roomListScreen) {
        screen = roomListScreen;
    }

    @Override
    public final void run() {
        screen.clearOverlays();
        MessageDialog errorDialog = new MessageDialog("创建房间错误!");
        // Centring example: a 300-wide dialog on the 1024-wide screen gets x = (1024 - 300) * 0.5
        // = 362.
        errorDialog.x = (screen.width - errorDialog.width) * 0.5f;
        errorDialog.y = (screen.height - errorDialog.height) * 0.5f;
        errorDialog.addButtons("确定");
        errorDialog.setClickListeners(new DismissDialogClickListener(screen));
        screen.stage.addActor(errorDialog);
        screen.overlays.add(errorDialog);
    }

    final RoomListScreen screen;
}
