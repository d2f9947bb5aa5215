// Stand-in for SafeDK's brand safety (part of the ad service): writes each click it is told of to the log.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;
import android.util.Log;

public class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
        Log.d("SafeDK", "ad click " + sdkPackage + ": " + intent);
    }
}
