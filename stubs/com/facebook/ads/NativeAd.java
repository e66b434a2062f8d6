/* Stand-in for the Facebook ad SDK's native ad (see Ad); NativeAdView makes its view. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends Ad {
    /**
     * The placement id is ignored here, unlike the SDK.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void loadAd() {
        load();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
