package com.symeza.auth.constant;

/**
 * 支持的验证方式
 */
public enum Constant$AUTH_TYPE {
    /**
     * QQ验证方式
     */
    QQ,
    /**
     * 使用设备信息验证
     */
    LOCAL;
}
