/*
 * Saved state of one group; fields default to 0 and false.
 */
package com.velsavan.zenlatec.game.sylaVio.data.schema;

import java.io.Serializable;

public class SylaVioGroupData implements Serializable{
    public int id;
    public boolean isUnlock;
    public int currentId;

    public SylaVioGroupData() {
    }
}
