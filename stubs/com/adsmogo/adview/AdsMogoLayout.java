// Stand-in for the AdsMogo banner (ad service, not rebuilt here): a plain View that shows or hides.
package com.adsmogo.adview;

import android.app.Activity;
import android.view.View;

public class AdsMogoLayout extends View {

    public AdsMogoLayout(Activity activity, String appId) {
        super(activity);
    }

    public static void clear() {
    }

    public void clearThread() {
    }
}
