/*
 * Shows or hides one given banner view; hiding uses GONE, so the banner also gives up its layout
 * space.
 */
package org.cocos2dx.javascript;

import android.view.View;

public class BannerAd
{
    private final View bannerView;

    BannerAd(View bannerView)
    {
        this.bannerView = bannerView;
    }

    void showBanner()
    {
        bannerView.setVisibility(View.VISIBLE);
    }

    void hidBanner()
    {
        bannerView.setVisibility(View.GONE);
    }
}
