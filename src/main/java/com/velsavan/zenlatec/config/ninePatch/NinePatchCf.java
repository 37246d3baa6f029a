/*
 * Holds the nine-patch table, exposing the whole list and a by-id lookup that tries slot id minus
 * one before scanning.
 */
package com.velsavan.zenlatec.config.ninePatch;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class NinePatchCf extends BYDataTable<NinePatchCfR> implements Serializable {
	private static final long serialVersionUID = 3L;

	public NinePatchCf() {
	}

	public List<NinePatchCfR> getAll() {
		return records;
	}

	public NinePatchCfR getById(int id) {
		// Ids below 1 or above the record count return null without scanning.
		if(id <= 0 || id > records.size()){
			return null;
		}
		
		NinePatchCfR record = records.get(id - 1);

		/* nếu trùng id thì trả về */
		if(record.getId() == id){
			return record;
		}
		else{
			/* nếu không trùng id thì tìm kiếm */
			NinePatchCfR res = null;
			// The loop runs to the end, so if two rows share an id the later one is returned.
			for (NinePatchCfR item : records) {
				if (item.getId() == id) {
					res = item;
				}
			}
			return res;
		}
	}

	public NinePatchCf(List<NinePatchCfR> list) {
		super(list);
	}
}
