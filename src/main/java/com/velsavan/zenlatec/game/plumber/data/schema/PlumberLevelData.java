/*
 * Saved result for one level: its id and stars earned.
 */
package com.velsavan.zenlatec.game.plumber.data.schema;

import java.io.Serializable;

public class PlumberLevelData implements Serializable {

    public int id;
    public int star;
}
