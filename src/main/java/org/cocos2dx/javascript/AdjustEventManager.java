/*
 * Keeps a running total of ad revenue in the private "PlayerRevenue" preferences and reports each
 * paid impression to Adjust as AppLovin MAX ad revenue in USD. sendRevenueEvent reads the stored
 * total, adds the new amount and saves it, then tracks the impression with the updated total as a
 * callback parameter. NativeAndJsUtil.myActivity must be set before any call, because the
 * preferences are opened through it.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.adjust.sdk.AdjustConfig;

public class AdjustEventManager {
    private static final String TOTAL_REVENUE = "total_revenue";

    static void sendRevenueEvent(double revenue, String countryCode, String adsSource, String adType) {
        PlayerRevenue playerRevenue = getPlayerRevenue();
        playerRevenue.totalRevenue += revenue;
        // The total is saved before tracking, so total_revenue already includes this ad; for
        // example, a stored "0.5" plus 0.25 is saved and sent as "0.75".
        setPlayerRevenue(playerRevenue);

        AdjustAdRevenue adRevenue = new AdjustAdRevenue(AdjustConfig.AD_REVENUE_APPLOVIN_MAX);
        adRevenue.setRevenue(revenue, "USD");
        adRevenue.setAdRevenueNetwork(adsSource);
        adRevenue.setAdRevenueUnit(adType);
        adRevenue.addCallbackParameter("country", countryCode);
        adRevenue.addCallbackParameter(TOTAL_REVENUE, String.valueOf(playerRevenue.totalRevenue));
        Adjust.trackAdRevenue(adRevenue);
    }

    private static SharedPreferences preferences() {
        return NativeAndJsUtil.myActivity.getSharedPreferences("PlayerRevenue", Context.MODE_PRIVATE);
    }

    private static PlayerRevenue getPlayerRevenue() {
        return new PlayerRevenue(Double.parseDouble(preferences().getString(TOTAL_REVENUE, "0")));
    }

    private static void setPlayerRevenue(PlayerRevenue playerRevenue) {
        preferences().edit().putString(TOTAL_REVENUE, String.valueOf(playerRevenue.totalRevenue)).apply();
    }
}
