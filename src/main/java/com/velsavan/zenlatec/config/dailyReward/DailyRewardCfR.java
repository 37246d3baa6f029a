/*
 * Serializable daily reward row with an id and an amount, filled only by deserialization or
 * reflection.
 */
package com.velsavan.zenlatec.config.dailyReward;

import java.io.Serializable;

public class DailyRewardCfR implements Serializable {
    private static final long serialVersionUID = 2L;

    private int id;

    private int amount;


    // Getters
    public int getId() {
        return id;
    }
    public int getAmount() {
        return amount;
    }
}
