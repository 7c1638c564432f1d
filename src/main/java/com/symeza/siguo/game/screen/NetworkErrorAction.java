/*
 * Runnable that shows a dialog asking the user to check the network, with a confirm button label,
 * on the listener's screen.
 */
package com.symeza.siguo.game.screen;

final class NetworkErrorAction implements Runnable {


    final ConnectionEventListener owner;

    NetworkErrorAction(ConnectionEventListener connectionEventListener) {
        owner = connectionEventListener;
    }

    @Override
    public final void run() {
        owner.screen.showDialog("请检查网络", "确定");
    }
}
