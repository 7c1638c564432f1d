// Stand-in for the Tencent tauth SDK (QQ sign-in service, not rebuilt here): the sign-in page.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Shows no page: hands back an empty token (nothing granted), which TencentOpenAPI then refuses. */
public class TAuthView extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent("com.tencent.auth.BROWSER");
        result.putExtra("access_token", "");
        result.putExtra("expires_in", "0");
        sendBroadcast(result);
        finish();
    }
}
