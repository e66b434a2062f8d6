/*
 * Stand-in for the Facebook ad SDK's ad type (no ad service is reached here). A load answers its
 * listener later on the main thread: "loaded", or "no ad" once a test has set noFill.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class Ad {
    /** Set only by a test's own call: the loads that follow answer "no ad". */
    public static boolean noFill;

    AdListener listener;

    void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (noFill) {
                    listener.onError(Ad.this, new AdError());
                } else {
                    listener.onAdLoaded(Ad.this);
                }
            }
        });
    }
}
