/*
 * Table of pipe level groups. getAll returns the loaded records as they are. getById first tries
 * position id-1, which only works if ids run 1..n in order, and otherwise scans every record and
 * returns the last one with that id.
 */
package com.velsavan.zenlatec.game.pipe.config.levelGroup;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class PipeGroupCf extends BYDataTable<PipeGroupCfR> implements Serializable {
	private static final long serialVersionUID = 3L;

	public PipeGroupCf() {
		super();
	}

	public PipeGroupCf(List<PipeGroupCfR> records) {
		super(records);
	}
	
	public List<PipeGroupCfR> getAll()
	{
		return records;
	}
	
	//load mac dinh theo thu tu
	public PipeGroupCfR getById(int id) {
		// Any id below 1 or above the record count gives null, even if some record carries that
		// id.
		if ((id<=0) || id > records.size()) return null;

		PipeGroupCfR record = records.get(id-1);
		if (record.getId() == id)
		{
			return record;
		}
		//neu ko dung, tim lai trong records
		
		record = null;
		for (PipeGroupCfR candidate : records) {
			if (candidate.getId() == id) {
				record = candidate;
			}
		}
		return record;
	}
}
