package com.symeza.auth.core;

/**
 * 回调代理对象
 */
public interface ICallback {
    /**
     * 完成回调
     */
    void onSucc(Object data);
    /**
     * 失败回调
     */
    void onFail(String message);
}
