/*
 * Contract for the sign-in entry point: start an asynchronous sign-in for one type, then read,
 * test or clear the stored user.
 */
package com.symeza.auth;

import com.symeza.auth.bean.User;
import com.symeza.auth.constant.Constant.AUTH_TYPE;
import com.symeza.auth.core.ICallback;

public interface IAuth {
    
    
    /**
     * 验证
     */
    public void auth(AUTH_TYPE type, ICallback callback);
    /**
     * 将验证方式转换为整数
     */
    int authType2Int(AUTH_TYPE type);
    User getUser();
    boolean isAuthorized();
    /**
     * 清除授权信息
     */
    void unAuth();
}
