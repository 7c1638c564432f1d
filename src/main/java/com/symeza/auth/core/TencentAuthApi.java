/*
 * Starts QQ sign-in by opening the library's TAuthView page with the app id, scope and callback
 * URI. The result comes back later as a broadcast, handled by AuthReceiver and its callback chain.
 */
package com.symeza.auth.core;

import android.app.Activity;
import android.content.Intent;

import com.tencent.tauth.TAuthView;
import com.symeza.auth.bean.AuthConfiguration;
import com.symeza.auth.qq.AuthReceiver;

/**
 * 使用腾讯登录的用户验证API
 */
public class TencentAuthApi extends AuthApi {
    
    private static final String CALLBACK = "auth://tauth.qq.com/";

    /** 广播接受者 */
    AuthReceiver receiver;
    
    public TencentAuthApi(Activity activity, AuthConfiguration config) {
        super(activity, config);
    }

    @Override
    public void getUser(ICallback callback) {
        // Registered before the page starts, so the result broadcast has a listener. Each call
        // replaces the receiver field, which ReceiverCallback later unregisters.
        receiver = new AuthReceiver(activity, config, new ReceiverCallback(this, callback));
        receiver.registerReceiver();
        Intent intent = new Intent(activity, TAuthView.class);
        intent.putExtra("client_id", config.getAppId());
        intent.putExtra("scope", config.getPermissions());
        intent.putExtra("target", "_self");
        intent.putExtra("callback", CALLBACK);
        activity.startActivity(intent);
    }
}
