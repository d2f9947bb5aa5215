/*
 * Starts Adjust when the app process starts and keeps a static flag in step with each attribution
 * that Adjust reports: true for any network except Organic.
 */
package org.cocos2dx.javascript;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;

public class AdjustGlobalApplication extends Application
{
    /**
     * Set while the install is attributed to a campaign, that is to any network but "Organic".
     */
    public static boolean adjustWzSwitchFlag = false;

    @Override
    public void onCreate()
    {
        super.onCreate();
        AdjustConfig config = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                // Calling equals on the literal means a null network counts as non-organic instead
                // of throwing.
                adjustWzSwitchFlag = !"Organic".equals(attribution.network);
            }
        });
        Adjust.onCreate(config);
    }
}
