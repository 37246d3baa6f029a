package com.velsavan.zenlatec.game.sylaVio.config.level;

import java.io.Serializable;

/**
 * group is the key that SylaVioLevelCf.getByGroupId matches; level and hint are raw strings.
 */
public class SylaVioLevelCfR implements Serializable {
    private static final long serialVersionUID = 2L;

    private int group;
    private String hint;
    private int id;
    private String level;
    private int limit;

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
