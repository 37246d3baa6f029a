/*
 * Holds one pipe level row: id, group number, a limit, and level and hint strings. There are no
 * setters here, so the values come from whatever loads the table.
 */
package com.velsavan.zenlatec.game.pipe.config.level;

import java.io.Serializable;

public class PipeLevelCfR implements Serializable {
	private static final long serialVersionUID = 2L;

	private int id;
	/**
	 * PipeLevelCf.getByGroupId matches this value to split levels into groups.
	 */
	private int group;
	private int limit;
	private String level;
	private String hint;

	// ---------------------------------------------------------
	// Getters
	// ---------------------------------------------------------

	public int getGroup() {
		return group;
	}

	public String getHint() {
		return hint;
	}

	public int getId() {
		return id;
	}

	public String getLevel() {
		return level;
	}

	public int getLimit() {
		return limit;
	}
}
