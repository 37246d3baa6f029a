/*
 * Holds one pipe level group row: id, name, grid size kept as a string, and unlock fee. All are
 * read-only here.
 */
package com.velsavan.zenlatec.game.pipe.config.levelGroup;

import java.io.Serializable;

public class PipeGroupCfR implements Serializable {
	private static final long serialVersionUID = 2L;

	private int id;
	private String name;
	private String gridSize;
	private int unlockFee;

	// ---------------------------------------------------------
	// Getters
	// ---------------------------------------------------------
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
