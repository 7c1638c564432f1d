// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): an HTTP request's result.
package com.tencent.tauth.http;

public interface IRequestListener {
    void onFail(int retCode, String errorMessage);
}
