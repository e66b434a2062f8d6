/* Stand-in for the Facebook ad SDK's native ad (see b_2); q makes its view. */
package com.facebook.ads;

import android.content.Context;

public class p extends b_2 {
    public p(Context context, String placementId) {
    }

    /** Loads the ad. */
    public void c() {
        load();
    }

    public void a(e listener) {
        this.listener = listener;
    }
}
