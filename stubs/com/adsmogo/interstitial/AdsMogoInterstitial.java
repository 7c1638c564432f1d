// Stand-in for the AdsMogo interstitial (ad service, not rebuilt here): never ready.
package com.adsmogo.interstitial;

import android.app.Activity;

public class AdsMogoInterstitial {

    public AdsMogoInterstitial(Activity activity, String appId, boolean manualRefresh) {
    }

    public boolean getInterstitialAdStart() {
        return false;
    }

    public void showInterstitialAD() {
    }
}
