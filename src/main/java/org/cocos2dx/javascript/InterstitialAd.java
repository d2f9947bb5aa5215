package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.TimeUnit;

/**
 * Keeps one interstitial loaded at all times: it reloads after a failed load, a failed display and
 * a close.
 */
public class InterstitialAd implements MaxAdListener, MaxAdRevenueListener
{
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    private Activity myActivity=null;
    /**
     * Must run before showAd, which uses interstitialAd without a null check.
     */
    void createInterstitialAd(Activity myActivity)
    {
        this.myActivity = myActivity;
        interstitialAd = new MaxInterstitialAd( "YOUR_INTERSTITIAL_AD_UNIT_ID", myActivity );
        interstitialAd.setListener( this );
        interstitialAd.setRevenueListener( this );
        // Load the first interstitial
        interstitialAd.loadAd();
    }

    public boolean showAd()
    {
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
            return true;
        }
        return false;
    }

    @Override
    public void onAdLoaded(MaxAd maxAd)
    {
        // Interstitial ad is ready to be shown. 'interstitialAd.isReady()' will now return 'true'
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Interstitial ad failed to load
        // Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
        retryAttempt++;
        // Delay is 2^min(6, attempt) seconds: attempt 1 waits 2 s, attempt 3 waits 8 s, attempt 6
        // and later stay at 64 s. onAdLoaded resets the count.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

        // The no-argument Handler binds to the Looper of the thread running this callback.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                interstitialAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // Interstitial ad failed to display. Load the next ad.
        interstitialAd.loadAd();
        // JS gets the same code 302 as after a close, so the game goes on whether or not the ad
        // played.
        NativeAndJsUtil.showInterstitialAdCallback();
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd)
    {
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // interstitial ad is hidden. Pre-load the next ad
        interstitialAd.loadAd();
        NativeAndJsUtil.showInterstitialAdCallback();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad)
    {
        double revenue = ad.getRevenue();
        String countryCode = AppLovinSdk.getInstance( myActivity ).getConfiguration().getCountryCode();//获取当前用户所在国家/地区的ISO 3166-1 alpha-2国家代码 -- getCountryCode()
        String networkName = ad.getNetworkName();//获取广告网络的名称。NetworkName
        MaxAdFormat adFormat = ad.getFormat();//获取此广告的MaxAdFormat
        // Reporting errors, including a null format, are swallowed so this callback never throws.
        try {
            AdjustEventManager.sendRevenueEvent(revenue, countryCode, networkName, adFormat.getDisplayName());
        } catch (Exception e) {
        }
    }
}
