/*
 * Builds a new AuthApi on each call from the configuration's type: QQ gives TencentAuthApi and
 * LOCAL gives LocalAuthApi.
 */
package com.symeza.auth.core;

import android.app.Activity;

import com.symeza.auth.bean.AuthConfiguration;

/**
 * 验证接口创建工厂
 */
public class AuthApiFactory {
    public static AuthApi createAuthApi(AuthConfiguration config, Activity activity) {
        AuthApi api;
        // A null type throws NullPointerException here, before any case or the default is reached.
        switch (config.getType()) {
        case QQ:
            api = new TencentAuthApi(activity, config);
            break;
        case LOCAL:
            api = new LocalAuthApi(activity, config);
            break;
        default:
            throw new RuntimeException("can't create auth api from type:"
                    + config.getType().toString());
        }
        return api;
    }
}
