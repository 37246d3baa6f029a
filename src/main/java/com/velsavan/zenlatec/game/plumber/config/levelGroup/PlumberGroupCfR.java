/*
 * Holds one level-group row behind getters only: id, name, grid size text and unlock fee;
 * PlumberGroupCf matches rows by getId.
 */
package com.velsavan.zenlatec.game.plumber.config.levelGroup;

import java.io.Serializable;

public class PlumberGroupCfR implements Serializable {

    private static final long serialVersionUID = 2L;
    private int id;
    private String name;
    private String gridSize;
    private int unlockFee;

    public String getGridSize() {
        return gridSize;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getUnlockFee() {
        return unlockFee;
    }
}
