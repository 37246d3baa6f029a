/*
 * Serializable chapter record holding an id, name, pass and cross times, required stars, and rule
 * and solution text. Its private fields have no setters or constructor, so only deserialization or
 * reflection fills them.
 */
package com.velsavan.zenlatec.config.chapter;

import java.io.Serializable;

public class ChapterCfR implements Serializable {
    private static final long serialVersionUID = 2L;

    private int id;
    private String name;
    private int passTime;
    private int crossTime;
    private int requireStar;
    private String rule;
    private String solve;


    // Getters
    public int getId() {
        return id;
    }

    public int getCrossTime() {
        return crossTime;
    }

    public String getName() {
        return name;
    }

    public int getPassTime() {
        return passTime;
    }

    public int getRequireStar() {
        return requireStar;
    }

    public String getRule() {
        return rule;
    }

    public String getSolve() {
        return solve;
    }
}
