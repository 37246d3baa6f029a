/*
 * One level group row with an id, a name, a grid size kept as a raw string and an integer unlock
 * fee, read through getters.
 */
package com.velsavan.zenlatec.game.sylaVio.config.levelGroup;

import java.io.Serializable;

public class SylaVioGroupCfR implements Serializable {
	private static final long serialVersionUID = 2L;
	
	private String gridSize;
	private int id;
	private String name;
	private int unlockFee;
	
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
