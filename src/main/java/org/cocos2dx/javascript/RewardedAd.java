/*
 * Keeps one AppLovin MAX rewarded ad loaded and tells the JS game its outcome through
 * NativeAndJsUtil. createRewardedAd must run before showAd; it registers this object for ad and
 * revenue callbacks and starts the first load. The ad is reloaded after it hides and after a
 * display failure, and after a failed load it is retried with growing delays. Rewards and display
 * failures are sent to JS, and paid revenue goes to AdjustEventManager.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.concurrent.TimeUnit;

public class RewardedAd implements MaxRewardedAdListener, MaxAdRevenueListener
{
    private MaxRewardedAd rewardedAd;
    /**
     * Counts consecutive load failures to size the retry delay; a successful load resets it to
     * zero.
     */
    private int retryAttempt;
    private Activity activity=null;
    void createRewardedAd(Activity activity)
    {
        this.activity = activity;
        rewardedAd = MaxRewardedAd.getInstance( "YOUR_REWARDED_AD_UNIT_ID", activity );
        rewardedAd.setListener( this );
        rewardedAd.setRevenueListener( this );

        // Load the first ad
        rewardedAd.loadAd();
    }

    /**
     * Returns false without showing when no ad has finished loading; NativeAndJsUtil then reports
     * the failure to JS.
     */
    public boolean showAd()
    {
        if ( rewardedAd.isReady() )
        {
            rewardedAd.showAd();
            return true;
        }
        return false;
    }

    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // Reset retry attempt
        retryAttempt = 0;
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error){
        // Rewarded ad failed to load. Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds).
        retryAttempt++;
        // For example, the first failure waits 2 s, the third waits 8 s, and the sixth and later
        // wait 64 s, because the exponent is capped at 6.
        long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        // The retry is posted to the looper of the thread that delivers this callback.
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                rewardedAd.loadAd();
            }
        }, delayMillis );
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        rewardedAd.loadAd(); // Rewarded ad failed to display. Load the next ad
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "Rewarded ad failed to display", Toast.LENGTH_LONG).show();
            }
        });
        NativeAndJsUtil.showRewardedAdDisplayFailed();
    }

    @Override
    public void onAdClicked(final MaxAd maxAd) {}
    @Override
    public void onRewardedVideoStarted(final MaxAd maxAd){}

    @Override
    public void onRewardedVideoCompleted(final MaxAd maxAd){}

    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward){
        // JS receives code 206 and grants the reward itself.
        NativeAndJsUtil.userRewarded();//发奖
        Log.i("sendRevenueEvent",  "---------> onUserRewarded");
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd){}

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Unlike InterstitialAd, hiding sends nothing to JS.
        rewardedAd.loadAd(); // Rewarded ad is hidden. Pre-load the next ad
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad)
    {
        double revenue = ad.getRevenue();
        Log.i("sendRevenueEvent",  "---------> onAdRevenuePaid-revenue:"+revenue);
        String countryCode = AppLovinSdk.getInstance( activity ).getConfiguration().getCountryCode();//获取当前用户所在国家/地区的ISO 3166-1 alpha-2国家代码 -- getCountryCode()
        String networkName = ad.getNetworkName();//获取广告网络的名称。NetworkName
        MaxAdFormat adFormat = ad.getFormat();//获取此广告的MaxAdFormat

        try {
            // Any exception from the Adjust reporting, such as a stored total that fails to parse,
            // is printed rather than thrown back into the SDK callback.
            AdjustEventManager.sendRevenueEvent(revenue, countryCode, networkName, adFormat.getDisplayName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
