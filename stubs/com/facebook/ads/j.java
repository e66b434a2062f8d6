/* Stand-in for the Facebook ad SDK's interstitial (see b_2): showing it logs under "AdStandIn". */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class j extends b_2 {
    final String placementId;

    public j(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(l listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a() {
        load();
    }

    /** Shows the ad. */
    public void b() {
        Log.i("AdStandIn", "Facebook interstitial shown: " + placementId);
    }
}
