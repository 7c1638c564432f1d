/*
 * Sits between an AuthApi and the caller's callback. Failures pass straight through. A success is
 * first written with AuthUtil.storeUser, so the user is already stored when the caller's onSucc
 * runs.
 */
package com.symeza.auth;

import com.symeza.auth.bean.User;
import com.symeza.auth.core.ICallback;
import com.symeza.auth.util.AuthUtil;

final class UserStoringCallback implements ICallback {
    final Auth auth;
    private final ICallback callback;
    UserStoringCallback(Auth auth, ICallback callback) {
        this.auth = auth;
        this.callback = callback;
    }
    @Override
    public final void onFail(String message) {
        callback.onFail(message);
    }
    @Override
    public final void onSucc(Object data) {
        AuthUtil.storeUser(auth.activity, (User) data);
        callback.onSucc(data);
    }
}
