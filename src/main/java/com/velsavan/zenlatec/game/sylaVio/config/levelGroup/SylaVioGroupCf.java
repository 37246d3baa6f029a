/*
 * Holds the level group table, exposing the whole list and a by-id lookup that tries slot id minus
 * one before scanning.
 */
package com.velsavan.zenlatec.game.sylaVio.config.levelGroup;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class SylaVioGroupCf extends BYDataTable<SylaVioGroupCfR> implements Serializable {
	private static final long serialVersionUID = 3L;

	public SylaVioGroupCf() {
	}

	public List<SylaVioGroupCfR> getAll() {
		return records;
	}

	public SylaVioGroupCfR getById(int id) {
		// Ids below 1 or above the record count return null without scanning.
		if(id <= 0 || id > records.size()){
			return null;
		}
		
		SylaVioGroupCfR record = records.get(id - 1);

		/* nếu trùng id thì trả về */
		if(record.getId() == id){
			return record;
		}
		else{
			/* nếu không trùng id thì tìm kiếm */
			SylaVioGroupCfR res = null;
			// The scan keeps going past a match, so with duplicate ids the later row is returned.
			for (SylaVioGroupCfR item : records) {
				if (item.getId() == id) {
					res = item;
				}
			}
			return res;
		}
	}

	public SylaVioGroupCf(List<SylaVioGroupCfR> list) {
		super(list);
	}
}
