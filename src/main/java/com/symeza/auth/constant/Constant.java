/*
 * Holds store-key strings and the AUTH_TYPE enum that picks a sign-in method. AuthApiFactory maps
 * QQ and LOCAL to their AuthApi classes, and an enum value with no case there makes createAuthApi
 * throw.
 */
package com.symeza.auth.constant;

/**
 * 授权相关常量
 */
public class Constant {

    // 用户序列化
    public static final String USER_STORE_KEY = "user.store";
    public static final String USER_STORE_KEY_TENCENT = "user.store.tencent";
    public static final String USER_STORE_KEY_LOCAL = "user.store.local";
    // 用户ID序列化
    public static final String UID_STORE_KEY_TENCENT = "uid.store.tencent";
    public static final String UID_STORE_KEY_LOCAL = "uid.store.local";

    
    /**
     * 支持的验证方式
     */
    public enum AUTH_TYPE {
        /**
         * QQ验证方式
         */
        QQ,
        /**
         * 使用设备信息验证
         */
        LOCAL;
    }
}
