/*
 * Holds the language table, exposing the whole list and a by-id lookup that tries slot id minus
 * one before scanning all records.
 */
package com.velsavan.zenlatec.config.lang;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class LanguageCf extends BYDataTable<LanguageCfR> implements Serializable {
	public LanguageCf() {
	}

	public List<LanguageCfR> getAll() {
		// Returns the same list object the lookup reads, so changes made through it are seen by
		// getById.
		return records;
	}

	public LanguageCfR getById(int id) {
		// Ids outside 1 to the record count give null at once; otherwise a mismatched slot falls
		// back to a scan that keeps the last match.
		if(id <= 0 || id > records.size()){
			return null;
		}
		
		LanguageCfR record = records.get(id - 1);

		/* nếu trùng id thì trả về */
		if(record.getId() == id){
			return record;
		}
		else{
			/* nếu không trùng id thì tìm kiếm */
			LanguageCfR res = null;
			for (LanguageCfR item : records) {
				if (item.getId() == id) {
					res = item;
				}
			}
			return res;
		}
	}

	public LanguageCf(List<LanguageCfR> list) {
		super(list);
	}
}
