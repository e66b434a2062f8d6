package com.solsadex.kundlibhagyaVideoStatus;

/**
 * Ad unit ids read by the ad code of both screens. Placeholders: the AdMob one is AdMob's
 * published test interstitial unit.
 */
public class AdConfig {
    /**
     * Not final: any code may reassign these, and ad code reads the current value.
     */
    public static String facebookNativeId = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";
    public static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    public static String admobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
}
