// Stand-in for the AdsMogo SDK's log (ad service, not rebuilt here).
package com.adsmogo.util;

import android.util.Log;

public class L {
    public static void i(String msg) {
        Log.i("AdsMogo", msg);
    }
}
