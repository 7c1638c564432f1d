/*
 * Final stage of QQ sign-in: turns the profile reply into a QQ User whose id is the openid, then
 * passes it to the receiver's callback. That callback unregisters the receiver and stores the
 * user.
 */
package com.symeza.auth.qq;

import com.tencent.tauth.bean.UserInfo;
import com.tencent.tauth.http.Callback;
import com.symeza.auth.bean.User;
import com.symeza.auth.constant.Constant.AUTH_TYPE;

final class UserInfoCallback implements Callback {
    final OpenIdCallback parent;

    UserInfoCallback(OpenIdCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onCancel(int retCode) {
        parent.receiver.callback.onFail("canceled");
    }

    @Override
    public final void onFail(int retCode, String errorMessage) {
        parent.receiver.callback.onFail(errorMessage);
    }

    @Override
    public final void onSuccess(Object bean) {
        UserInfo userInfo = (UserInfo) bean;
        // Built with the no-argument constructor, so the type is set separately below, unlike
        // LocalAuthApi, which passes it in.
        User user = new User();
        user.setId(parent.receiver.openId);
        user.setName(userInfo.getNickName());
        user.setAvatarUrl(userInfo.getIcon_100());
        user.setType(AUTH_TYPE.QQ);
        parent.receiver.callback.onSucc(user);
    }
}
