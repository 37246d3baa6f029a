/*
 * Serializable state of one pipe group: id, current id, unlock flag.
 */
package com.velsavan.zenlatec.game.pipe.data.schema;

import java.io.Serializable;

public class PipeGroupData implements Serializable {
	public int currentId;

	public int id;

	public boolean isUnlock;
}
