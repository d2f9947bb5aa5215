// Stand-in for the Adjust SDK's attribution listener (attribution and ad revenue service, not rebuilt).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
