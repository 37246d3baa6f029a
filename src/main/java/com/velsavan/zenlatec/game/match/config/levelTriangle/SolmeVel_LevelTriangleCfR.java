/*
 * Serializable record for one triangle level with the same fields as the square record: two grid
 * strings, three counts, size, require and scale.
 */
package com.velsavan.zenlatec.game.match.config.levelTriangle;

import java.io.Serializable;

public class SolmeVel_LevelTriangleCfR implements Serializable {
	private static final long serialVersionUID = 2L;

	private int id;

	private String winGrid;

	private String grid;

	private int addCount;

	private int removeCount;

	private int moveCount;

	private int size;

	private int require;

	private int scale;
	public int getId() {
		return id;
	}

	public int getSize() {
		return size;
	}

	public String getWinGrid() {
		return winGrid;
	}

	public String getGrid() {
		return grid;
	}

	public int getAddCount() {
		return addCount;
	}

	public int getRemoveCount() {
		return removeCount;
	}

	public int getMoveCount() {
		return moveCount;
	}

	public int getRequire() {
		return require;
	}

	/**
	 * Returns scale raw as an int, unlike the square record's hundredths conversion, so a stored
	 * 75 stays 75.
	 */
	public int getScale() {
		return scale ;
	}
}
