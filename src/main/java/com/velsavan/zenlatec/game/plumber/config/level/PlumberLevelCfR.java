package com.velsavan.zenlatec.game.plumber.config.level;

import java.io.Serializable;

/**
 * One level row. Rows with equal group values form one group for getByGroupId and
 * getLevelNumber.
 */
public class PlumberLevelCfR implements Serializable {

    private static final long serialVersionUID = 2L;
    private int id;
    private String level;
    private String hint;
    private int limit;
    private int group;

    public int getGroup() {
        return group;
    }

    public String getHint() {
        return hint;
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public int getLimit() {
        return limit;
    }
}
