/*
 * Entry point for signing in: the first configuration whose type matches the request becomes an
 * AuthApi through AuthApiFactory. That AuthApi's getUser runs with the caller's callback wrapped
 * in UserStoringCallback, so a successful user is saved before the caller hears of it. The
 * remaining methods pass the held Activity to AuthUtil.
 */
package com.symeza.auth;

import android.app.Activity;

import com.symeza.auth.bean.AuthConfiguration;
import com.symeza.auth.bean.User;
import com.symeza.auth.constant.Constant.AUTH_TYPE;
import com.symeza.auth.core.AuthApi;
import com.symeza.auth.core.AuthApiFactory;
import com.symeza.auth.core.ICallback;
import com.symeza.auth.util.AuthUtil;

import java.util.List;

public class Auth implements IAuth {
    
    private List configs;
    /**
     * Package-private so UserStoringCallback can read it when storing the user.
     */
    Activity activity;
    
    public Auth(List configs, Activity activity) {
        this.configs = configs;
        this.activity = activity;
    }
    
    @Override
    public void auth(AUTH_TYPE type, ICallback callback) {
        AuthApi api = null;
        // Each element is cast to AuthConfiguration. Only the first match is used, and with no
        // match api stays null and the caller gets onFail.
        for (Object object : configs) {
            AuthConfiguration config = (AuthConfiguration) object;
            if (type == config.getType()) {
                api = AuthApiFactory.createAuthApi(config, activity);
                break;
            }
        }
        if (api != null) {
            api.getUser(new UserStoringCallback(this, callback));
        } else {
            callback.onFail("can't create api with type :" + type.toString());
        }
    }
    
    @Override
    public int authType2Int(AUTH_TYPE type) {
        return AuthUtil.authType2Int(type);
    }
    
    @Override
    public User getUser() {
        return AuthUtil.getUser(activity);
    }
    
    @Override
    public boolean isAuthorized() {
        return AuthUtil.isAuthorized(activity);
    }
    
    @Override
    public void unAuth() {
        AuthUtil.unAuth(activity);
    }
    
}
