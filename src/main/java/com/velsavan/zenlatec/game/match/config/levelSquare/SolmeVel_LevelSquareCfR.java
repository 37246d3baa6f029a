/*
 * Serializable record for one square level: current and win grids as strings, add, remove and move
 * counts, a size, a require value and a scale.
 */
package com.velsavan.zenlatec.game.match.config.levelSquare;

import java.io.Serializable;

public class SolmeVel_LevelSquareCfR implements Serializable {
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
	 * scale is stored in hundredths and converted here, so a stored 75 comes back as 0.75f.
	 */
	public float getScale() {
		return scale * 0.01f;
	}
}
