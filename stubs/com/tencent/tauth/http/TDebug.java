// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): its debug log.
package com.tencent.tauth.http;

import android.util.Log;

public class TDebug {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
