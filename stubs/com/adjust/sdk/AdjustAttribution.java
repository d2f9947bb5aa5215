// Stand-in for the Adjust SDK's attribution (attribution and ad revenue service, not rebuilt).
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
}
