/*
 * Runnable that shows the login-failure dialog, with a confirm button label, on the
 * ConnectionEventListener's screen.
 */
package com.symeza.siguo.game.screen;

final class LoginFailedAction implements Runnable {

    final ConnectionEventListener owner;


    LoginFailedAction(ConnectionEventListener connectionEventListener) {
        owner = connectionEventListener;
    }


    @Override
    public final void run() {
        owner.screen.showDialog("登录失败", "确定");
    }
}
