/*
 * Drives the interstitial and rewarded ads through the AppLovin classes. Each test fills a unit,
 * starts the app, sends a JS show code and runs the main looper. It then reads the JS replies and
 * load results back from the log. The cases are reward, close, no ad ready, retry spacing and
 * failed display.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxFullscreenAd;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTest {
    private static void fill(String adUnitId, MaxAdFormat format) {
        MaxFullscreenAd.fill(new MaxAd(adUnitId, format, "AppLovin", 0.01));
    }

    @Test
    public void rewardedAdRewardsThePlayerAndLoadsAgain() {
        fill(REWARDED, MaxAdFormat.REWARDED);
        start();
        NativeAndJsUtil.jsCallParamInt(201);
        idle();
        assertEquals(List.of("206"), js());
        // The load at start takes the filled ad. The reload after the show finds the unit empty,
        // because each fill serves only one load.
        assertEquals(List.of("loaded", "no fill"), loads(REWARDED));
    }

    @Test
    public void interstitialAnswersJsWhenItClosesAndLoadsAgain() {
        fill(INTERSTITIAL, MaxAdFormat.INTERSTITIAL);
        start();
        NativeAndJsUtil.jsCallParamInt(301);
        // Ad callbacks are posted to the main looper, so JS hears nothing until idle runs them.
        assertEquals(List.of(), js());
        idle();
        assertEquals(List.of("302"), js());
        assertEquals(List.of("loaded", "no fill"), loads(INTERSTITIAL));
    }

    @Test
    public void withNoAdReadyJsStillGetsAnAnswer() {
        start();
        NativeAndJsUtil.jsCallParamInt(201);
        NativeAndJsUtil.jsCallParamInt(301);
        idle();
        assertEquals("Rewarded ad failed to display", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("202", "302"), js());
    }

    private static void showBothAndCheckRetries(long... seconds) {
        fill(INTERSTITIAL, MaxAdFormat.INTERSTITIAL);
        fill(REWARDED, MaxAdFormat.REWARDED);
        // Waiting 64 seconds, the longest retry gap, lets a pending retry run and take the fresh
        // fills, so both units are ready before the shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(64));
        NativeAndJsUtil.jsCallParamInt(301);
        NativeAndJsUtil.jsCallParamInt(201);
        idle();
        for (long delay : seconds) {
            int before = loads(INTERSTITIAL).size();
            // One millisecond short of the gap, no unit has loaded again. At the full gap, each
            // unit has made exactly one more load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(delay).minusMillis(1));
            // Both units are compared with the interstitial's earlier count, so their retries must
            // stay in step.
            assertEquals(List.of(before, before), List.of(loads(INTERSTITIAL).size(), loads(REWARDED).size()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(List.of(before + 1, before + 1), List.of(loads(INTERSTITIAL).size(), loads(REWARDED).size()));
        }
    }

    @Test
    public void failedLoadsRetryLaterEachTimeUntilOneLoads() {
        start();
        // The reloads after the shows fail: 2^min(6, attempt) seconds apart.
        showBothAndCheckRetries(2, 4, 8, 16, 32, 64, 64);
        // A successful load starts the count again.
        showBothAndCheckRetries(2);
    }

    @Test
    public void failedDisplayLoadsAgainAndAnswersJs() {
        fill(INTERSTITIAL, MaxAdFormat.INTERSTITIAL);
        fill(REWARDED, MaxAdFormat.REWARDED);
        AppActivity activity = start();
        // A finishing activity makes each display fail. The failure must still answer JS and start
        // a new load.
        activity.finish();
        NativeAndJsUtil.jsCallParamInt(301);
        NativeAndJsUtil.jsCallParamInt(201);
        idle();
        assertEquals(List.of("302", "202"), js());
        assertEquals("Rewarded ad failed to display", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("loaded", "no fill"), loads(INTERSTITIAL));
        assertEquals(List.of("loaded", "no fill"), loads(REWARDED));
    }
}
