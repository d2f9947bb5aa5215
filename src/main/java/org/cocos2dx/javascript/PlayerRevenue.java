package org.cocos2dx.javascript;

/**
 * The player's total ad revenue so far, in USD.
 */
public class PlayerRevenue
{
    double totalRevenue;

    PlayerRevenue(double totalRevenue)
    {
        this.totalRevenue = totalRevenue;
    }
}
