// Stand-in for AppLovin MAX's reward (an ad service, not rebuilt).
package com.applovin.mediation;

public class MaxReward {
}
