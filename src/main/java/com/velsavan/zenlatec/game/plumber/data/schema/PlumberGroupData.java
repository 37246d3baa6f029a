/*
 * Saved progress for one group: its id, a currentId value and unlock flag.
 */
package com.velsavan.zenlatec.game.plumber.data.schema;

import java.io.Serializable;

public class PlumberGroupData implements Serializable {

    public int id;
    public int currentId;
    public boolean isUnlock;
}
