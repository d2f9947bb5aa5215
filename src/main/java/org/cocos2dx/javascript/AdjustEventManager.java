package org.cocos2dx.javascript;

public class AdjustEventManager {
    /**
     * Both ad revenue listeners call this inside a try block that catches any exception it throws.
     */
    static void sendRevenueEvent(double taReward, String countryCode, String adsSource, String adType) {
    }

    private static PlayerRevenue getPlayerRevenue() {
        return null;
    }

    private static void setPlayerRevenue(PlayerRevenue playerRevenue) {
    }
}
