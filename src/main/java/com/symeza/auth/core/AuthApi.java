/*
 * Base for each sign-in method: keeps the Activity and configuration for subclasses, whose getUser
 * reports a User or a failure to the given callback, at once or later.
 */
package com.symeza.auth.core;

import android.app.Activity;

import com.symeza.auth.bean.AuthConfiguration;

/**
 * 用户授权API，支持腾讯和本地设备验证
 */
public abstract class AuthApi {
    
    protected Activity activity;
    protected AuthConfiguration config;
    
    public AuthApi(Activity activity, AuthConfiguration config) {
        super();
        this.activity = activity;
        this.config = config;
    }

    /**
     * 获得用户信息
     */
    public abstract void getUser(ICallback callback);
    
}
