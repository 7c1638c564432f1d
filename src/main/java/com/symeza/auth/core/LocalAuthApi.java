/*
 * Signs in with no network step: builds a LOCAL user from device data and reports success
 * synchronously, inside getUser.
 */
package com.symeza.auth.core;

import android.app.Activity;

import com.symeza.auth.bean.AuthConfiguration;
import com.symeza.auth.bean.User;
import com.symeza.auth.constant.Constant.AUTH_TYPE;
import com.symeza.auth.util.DeviceUtil;

/**
 * 使用设备信息验证
 */
public class LocalAuthApi extends AuthApi {
    
    public LocalAuthApi(Activity activity, AuthConfiguration config) {
        super(activity, config);
    }

    @Override
    public void getUser(ICallback callback) {
        User user = new User(AUTH_TYPE.LOCAL);
        user.setId(DeviceUtil.getDeviceId(activity));
        user.setName(DeviceUtil.getDeviceModel());
        // Only the id and the name come from the device. Gender is a fixed placeholder string and
        // the avatar URL is empty.
        user.setGender("未知");
        user.setAvatarUrl("");
        callback.onSucc(user);
    }
}
