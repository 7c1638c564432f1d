// Stand-in for Umeng update (service, not rebuilt here): never finds an update.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
