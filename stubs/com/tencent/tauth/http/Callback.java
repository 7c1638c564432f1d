// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): an API call's result.
package com.tencent.tauth.http;

public interface Callback {
    void onSuccess(Object bean);

    void onFail(int retCode, String errorMessage);

    void onCancel(int retCode);
}
