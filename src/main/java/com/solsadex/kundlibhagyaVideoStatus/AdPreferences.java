package com.solsadex.kundlibhagyaVideoStatus;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's ad preferences. Both screens create one with their base context and keep it.
 */
public class AdPreferences {
    SharedPreferences preferences;

    public AdPreferences(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE);
    }
}
