/* Stand-in for the Facebook ad SDK's ad listener (see b_2). */
package com.facebook.ads;

public interface e {
    /** The load failed. */
    void a(b_2 ad, d error);

    /** The ad loaded. */
    void a(b_2 ad);

    /** The ad was clicked. */
    void b(b_2 ad);

    /** The ad logged an impression. */
    void c(b_2 ad);
}
