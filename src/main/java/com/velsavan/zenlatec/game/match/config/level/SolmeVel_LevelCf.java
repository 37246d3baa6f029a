/*
 * Level table built on the base data table, with lookup by record id that expects ids numbered
 * from 1 in list order.
 */
package com.velsavan.zenlatec.game.match.config.level;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class SolmeVel_LevelCf extends BYDataTable<SolmeVel_LevelCfR> implements Serializable {
	private static final long serialVersionUID = 1L;

	public SolmeVel_LevelCf() {
		super();
	}

	public SolmeVel_LevelCf(List<SolmeVel_LevelCfR> list) {
		super(list);
	}

	public List<SolmeVel_LevelCfR> getAll() {
		return records;
	}

	/**
	 * Ids outside 1..size give null; otherwise index id - 1 is tried first, and on a mismatch all
	 * records are scanned and the last match wins.
	 */
	public SolmeVel_LevelCfR getById(int id) {
		if (id <= 0 || id > records.size())
			return null;
		SolmeVel_LevelCfR item = records.get(id - 1);
		if (item.getId() == id)
			return item;
		item = null;
		for (SolmeVel_LevelCfR itemR : records) {
			if (itemR.getId() == id) {
				item = itemR;
			}
		}
		return item;
	}

}
