/*
 * Second stage of QQ sign-in: stores the resolved openid on the receiver and requests the user
 * profile. A cancellation or failure ends the chain through the receiver's callback.
 */
package com.symeza.auth.qq;

import com.tencent.tauth.bean.OpenId;
import com.tencent.tauth.http.Callback;

final class OpenIdCallback implements Callback {
    final AuthReceiver receiver;

    OpenIdCallback(AuthReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onCancel(int retCode) {
        receiver.callback.onFail("canceled");
    }

    @Override
    public final void onFail(int retCode, String errorMessage) {
        receiver.callback.onFail(errorMessage);
    }

    @Override
    public final void onSuccess(Object bean) {

        // The stored openId becomes the user id in UserInfoCallback. The profile request also
        // needs the accessToken set earlier by onReceive.
        OpenId openId = (OpenId) bean;
        // 赋值全局OpenId对象
        receiver.openId = openId.getOpenId();
        // 获取基本信息
        TencentOpenAPIExt.simpleUserInfo(receiver.accessToken,
                receiver.config.getAppId(), receiver.openId,
                new UserInfoCallback(this));
    }
}
