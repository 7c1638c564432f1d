/*
 * Handles the sign-in page's result broadcast and drives the rest of the QQ chain. A token leads
 * to an openid lookup through OpenIdCallback, and then to a profile fetch through
 * UserInfoCallback. A missing token, or a failure at either stage, goes to the wrapped callback.
 * registerReceiver must run before the page opens.
 */
package com.symeza.auth.qq;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.TencentOpenAPI;
import com.symeza.auth.bean.AuthConfiguration;
import com.symeza.auth.core.ICallback;

/**
 * 登录后回调接受者
 */
public class AuthReceiver extends BroadcastReceiver {

    private static final String TAG = "AuthReceiver";

    private Activity activity;
    /**
     * Package-private, along with config, openId and accessToken, so OpenIdCallback and
     * UserInfoCallback can read them and report through this callback.
     */
    ICallback callback;
    AuthConfiguration config;

    String openId;
    String accessToken;
    private String expiresIn;
    
    public AuthReceiver(Activity activity, AuthConfiguration config, ICallback callback) {
        super();
        this.activity = activity;
        this.config = config;
        this.callback = callback;
    }

    public String getAccessToken() {
        return accessToken;
    }
    
    public String getExpiresIn() {
        return expiresIn;
    }
    
    public String getOpenId() {
        return openId;
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String token = bundle.getString("access_token");
        String expires = bundle.getString("expires_in");
        Log.i(TAG, String.format("expires_in:%s", expires));
        // Without a token the result counts as a cancellation and no openid lookup is made.
        // Otherwise the token is kept for the later profile request.
        if (null != token) {
            accessToken = token;
            expiresIn = expires;
            TencentOpenAPI.openid(token, new OpenIdCallback(this));
        } else {
            callback.onFail("canceled");
        }
    }

    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.auth.BROWSER");
        // Only senders that hold this app's own signature permission (its sign-in page) are heard.
        activity.registerReceiver(this, filter, activity.getPackageName() + ".permission.AUTH", null);
    }

    public void unregisterReceiver() {
        activity.unregisterReceiver(this);
    }
}
