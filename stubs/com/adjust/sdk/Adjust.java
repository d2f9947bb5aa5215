// Stand-in for the Adjust SDK (attribution and ad revenue service, not rebuilt). There is no
// attribution server: the config's listener hears of an attribution only when a test delivers one.
// Tracked events and ad revenue are written to the log.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {
    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.i(TAG, "started: " + adjustConfig);
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null || event.eventToken.isEmpty()) {
            Log.e(TAG, "event refused: " + event);
        } else {
            Log.i(TAG, "event: " + event);
        }
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (config == null) {
            Log.e(TAG, "ad revenue refused: " + adRevenue);
        } else {
            Log.i(TAG, "ad revenue: " + adRevenue);
        }
    }

    /** The attribution server's side: hands an attribution to the started config's listener. */
    public static void deliverAttribution(AdjustAttribution attribution) {
        config.onAttributionChangedListener.onAttributionChanged(attribution);
    }
}
