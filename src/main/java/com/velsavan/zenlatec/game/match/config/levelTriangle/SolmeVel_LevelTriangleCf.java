/*
 * Triangle-level table built on the base data table, returning the stored records list and finding
 * one record by id, with ids expected to run from 1 in list order.
 */
package com.velsavan.zenlatec.game.match.config.levelTriangle;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class SolmeVel_LevelTriangleCf extends BYDataTable<SolmeVel_LevelTriangleCfR> implements Serializable {
	private static final long serialVersionUID = 1L;

	public SolmeVel_LevelTriangleCf() {
		super();
	}

	public SolmeVel_LevelTriangleCf(List<SolmeVel_LevelTriangleCfR> list) {
		super(list);
	}

	public List<SolmeVel_LevelTriangleCfR> getAll() {
		return records;
	}

	/**
	 * An id above the record count returns null without scanning; otherwise index id - 1 is
	 * checked first, and a mismatch scans every record and keeps the last one with that id.
	 */
	public SolmeVel_LevelTriangleCfR getById(int id) {
		if (id <= 0 || id > records.size())
			return null;
		SolmeVel_LevelTriangleCfR item = records.get(id - 1);
		if (item.getId() == id)
			return item;
		item = null;
		for (SolmeVel_LevelTriangleCfR itemR : records) {
			if (itemR.getId() == id) {
				item = itemR;
			}
		}
		return item;
	}

}
