/*
 * Number-level table built on the base data table; getAll returns the stored records list itself,
 * and getById finds a record by id.
 */
package com.velsavan.zenlatec.game.match.config.levelNumber;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class SolmeVel_LevelNumberCf extends BYDataTable<SolmeVel_LevelNumberCfR> implements Serializable {
	private static final long serialVersionUID = 1L;

	public SolmeVel_LevelNumberCf() {
		super();
	}

	public SolmeVel_LevelNumberCf(List<SolmeVel_LevelNumberCfR> list) {
		super(list);
	}

	public List<SolmeVel_LevelNumberCfR> getAll() {
		return records;
	}

	/**
	 * Ids below 1 or above the record count give null; id 4 first checks index 3, and on a
	 * mismatch the full scan returns the last record with id 4, or null.
	 */
	public SolmeVel_LevelNumberCfR getById(int id) {
		if (id <= 0 || id > records.size())
			return null;
		SolmeVel_LevelNumberCfR item = records.get(id - 1);
		if (item.getId() == id)
			return item;
		item = null;
		for (SolmeVel_LevelNumberCfR itemR : records) {
			if (itemR.getId() == id) {
				item = itemR;
			}
		}
		return item;
	}

}
