// Stand-in for AppLovin MAX's full screen ads (an ad service, not rebuilt). There is no ad server:
// a load answers no fill unless the ad network's side (a test's own call to fill) has handed in an
// ad for the unit id. Callbacks are posted on the main looper, as the SDK calls them there.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public abstract class MaxFullscreenAd {
    private static final Map<String, MaxAd> filledAds = new HashMap<>();

    private final String adUnitId;
    Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd readyAd;

    MaxFullscreenAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /** The ad network's side: the next load of the ad's unit id gets this ad. */
    public static void fill(MaxAd ad) {
        filledAds.put(ad.getAdUnitId(), ad);
    }

    void setAdListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        MaxAd ad = filledAds.remove(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("AppLovinSdk", adUnitId + (ad == null ? " no fill" : " loaded"));
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError());
            } else {
                readyAd = ad;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd() {
        MaxAd ad = readyAd;
        readyAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null || activity.isFinishing()) {
                listener.onAdDisplayFailed(ad, new MaxError());
                return;
            }
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
            }
            listener.onAdHidden(ad);
        });
    }
}
