/*
 * Saved state of the level groups, keyed by string, starting empty.
 */
package com.velsavan.zenlatec.game.sylaVio.data.schema;

import java.io.Serializable;
import java.util.Hashtable;

public class SylaVioData implements Serializable{
    public Hashtable<String, SylaVioGroupData> groupTable = new Hashtable<>();

    public SylaVioData() {
    }
}
