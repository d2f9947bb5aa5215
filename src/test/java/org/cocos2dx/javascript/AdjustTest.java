/*
 * Checks the app's use of Adjust through what Adjust writes to the log and through its attribution
 * hook. It covers event tokens that JS picks by index, the campaign switch answered to JS code
 * 2001, and ad revenue carrying a running total after each shown ad.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxFullscreenAd;

import java.util.List;

import org.junit.Test;

public class AdjustTest extends AppTest {
    @Test
    public void eventsReachAdjustWithTheTokenThatJsChooses() {
        start();
        NativeAndJsUtil.jsCallParam2("1001", "1");
        NativeAndJsUtil.jsCallParam2("1001", "2");
        NativeAndJsUtil.jsCallParam2("1001", "3");
        // subList(1, 3) skips the first info line, which is the started message from onCreate.
        // Index 3 gives an empty token, which Adjust refuses into the error log.
        assertEquals(List.of("event: token ADJUST_EVENT_TOKEN_1", "event: token ADJUST_EVENT_TOKEN_2"),
                log("Adjust", Log.INFO).subList(1, 3));
        assertEquals(List.of("event refused: token "), log("Adjust", Log.ERROR));
    }

    @Test
    public void switchAnswersJsOnlyWhileACampaignBroughtTheInstall() {
        start();
        NativeAndJsUtil.jsCallParamInt(2001);
        idle();
        // No attribution has arrived yet, so the switch is off and JS gets no reply.
        assertEquals(List.of(), js());

        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Google Ads";
        Adjust.deliverAttribution(attribution);
        NativeAndJsUtil.jsCallParamInt(2001);
        idle();
        assertEquals(List.of("2002@1"), js());

        attribution.network = "Organic";
        Adjust.deliverAttribution(attribution);
        NativeAndJsUtil.jsCallParamInt(2001);
        idle();
        // js() reads the whole log, so only the earlier reply is there: the organic attribution
        // turned the switch off again.
        assertEquals(List.of("2002@1"), js());
    }

    @Test
    public void adRevenueReachesAdjustWithTheRunningTotal() {
        MaxFullscreenAd.fill(new MaxAd(INTERSTITIAL, MaxAdFormat.INTERSTITIAL, "AppLovin", 0.5));
        MaxFullscreenAd.fill(new MaxAd(REWARDED, MaxAdFormat.REWARDED, "Mintegral", 0.25));
        start();
        NativeAndJsUtil.jsCallParamInt(301);
        idle();
        NativeAndJsUtil.jsCallParamInt(201);
        idle();
        // total_revenue adds up across ads: 0.5 after the interstitial, then 0.5 + 0.25 = 0.75
        // after the rewarded ad.
        assertEquals(List.of(
                "ad revenue: applovin_max_sdk 0.5 USD, network AppLovin, unit Interstitial, {country=US, total_revenue=0.5}",
                "ad revenue: applovin_max_sdk 0.25 USD, network Mintegral, unit Rewarded, {country=US, total_revenue=0.75}"),
                log("Adjust", Log.INFO).subList(1, 3));
    }
}
