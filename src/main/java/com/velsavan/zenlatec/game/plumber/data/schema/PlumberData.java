/*
 * Keeps saved plumber progress in two string-keyed tables, one for groups and one for levels, both
 * created empty here.
 */
package com.velsavan.zenlatec.game.plumber.data.schema;

import java.io.Serializable;
import java.util.Hashtable;

public class PlumberData implements Serializable {

    public Hashtable<String, PlumberGroupData> groupTable;
    public Hashtable<String, PlumberLevelData> levelTable;

    public PlumberData() {
        groupTable = new Hashtable<String, PlumberGroupData>();
        levelTable = new Hashtable<String, PlumberLevelData>();
    }
}
