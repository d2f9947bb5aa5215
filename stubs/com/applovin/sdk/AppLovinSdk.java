// Stand-in for the AppLovin SDK (an ad service, not rebuilt): there is no server to ask for the
// country, so it is the one of the device's locale.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private final AppLovinSdkConfiguration configuration;

    private AppLovinSdk(Context context) {
        configuration = new AppLovinSdkConfiguration(
                context.getResources().getConfiguration().getLocales().get(0).getCountry());
    }

    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }
}
