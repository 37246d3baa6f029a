/*
 * Saved game counters; a fresh instance starts at level 1 and daily reward 1, with every other
 * counter at 0.
 */
package com.velsavan.zenlatec.data.schema;

import java.io.Serializable;

public class GameData implements Serializable{
    public int currentLevel = 1;
    public int currentDailyReward = 1;
    public int boosterAmount = 0;
    public int totalStar = 0;
    public int lastPlayLevel = 1;
    public int fullscreenAdsCount = 0;
    public int videoAdsCount = 0;
}
