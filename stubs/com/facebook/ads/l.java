/* Stand-in for the Facebook ad SDK's interstitial listener (see b_2). */
package com.facebook.ads;

public interface l extends e {
    /** The interstitial was displayed. */
    void d(b_2 ad);

    /** The interstitial was dismissed. */
    void e(b_2 ad);
}
