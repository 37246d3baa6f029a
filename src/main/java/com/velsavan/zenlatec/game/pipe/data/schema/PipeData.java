/*
 * Saved pipe progress: per-group state in a Hashtable keyed by string.
 */
package com.velsavan.zenlatec.game.pipe.data.schema;

import java.io.Serializable;
import java.util.Hashtable;

public class PipeData implements Serializable {
	public Hashtable<String,PipeGroupData> groupTable = new Hashtable<>();
}
