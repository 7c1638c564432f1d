// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): QQ sign-in is refused.
package com.tencent.tauth;

import com.tencent.tauth.http.Callback;

public class TencentOpenAPI {

    public static final int RET_REFUSED = -1;

    /** No sign-in service here: every token is refused. */
    public static void openid(String accessToken, Callback callback) {
        callback.onFail(RET_REFUSED, "QQ sign-in is not available");
    }
}
