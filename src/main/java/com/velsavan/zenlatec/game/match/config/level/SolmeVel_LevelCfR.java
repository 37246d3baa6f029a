/*
 * Serializable record for one level row, holding an id, a level type, a sub-level id stored as
 * levelId, and an x position, all read-only through getters.
 */
package com.velsavan.zenlatec.game.match.config.level;

import java.io.Serializable;

public class SolmeVel_LevelCfR implements Serializable {
	private static final long serialVersionUID = 2L;

	private int id;
	private int levelType;
	private int levelId;
	private int posX;

	public int getId() {
		return id;
	}
	public int getSubLevelId() {
		return levelId;
	}

	public int getLevelType() {
		return levelType;
	}

	public int getPosX() {
		return posX;
	}

}
