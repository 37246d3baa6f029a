/*
 * Square-level table built on the base data table, giving the stored records list and lookup by
 * id, where ids are expected to start at 1 in list order.
 */
package com.velsavan.zenlatec.game.match.config.levelSquare;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class SolmeVel_LevelSquareCf extends BYDataTable<SolmeVel_LevelSquareCfR> implements Serializable {
	private static final long serialVersionUID = 1L;

	public SolmeVel_LevelSquareCf() {
		super();
	}

	public SolmeVel_LevelSquareCf(List<SolmeVel_LevelSquareCfR> list) {
		super(list);
	}

	public List<SolmeVel_LevelSquareCfR> getAll() {
		return records;
	}

	/**
	 * The fast path assumes record id n sits at index n - 1; a mismatch falls back to a full scan
	 * that keeps the last match, so duplicate ids resolve to the later record.
	 */
	public SolmeVel_LevelSquareCfR getById(int id) {
		if (id <= 0 || id > records.size())
			return null;
		SolmeVel_LevelSquareCfR item = records.get(id - 1);
		if (item.getId() == id)
			return item;
		item = null;
		for (SolmeVel_LevelSquareCfR itemR : records) {
			if (itemR.getId() == id) {
				item = itemR;
			}
		}
		return item;
	}

}
