/* Stand-in for the Facebook ad SDK's interstitial (see Ad): showing it logs under "AdStandIn". */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd extends Ad {
    final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load();
    }

    public void show() {
        Log.i("AdStandIn", "Facebook interstitial shown: " + placementId);
    }
}
