// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): graph.qq.com is never called.
package com.tencent.tauth.http;

import android.os.Bundle;

import com.tencent.tauth.TencentOpenAPI;

public class AsyncHttpRequestRunner {

    public void request(String url, Bundle params, IRequestListener listener) {
        listener.onFail(TencentOpenAPI.RET_REFUSED, "QQ sign-in is not available");
    }
}
