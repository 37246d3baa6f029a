package com.velsavan.zenlatec.game.pipe.config.levelGroup;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

/**
 * Group table with the same lookup as PipeLevelCf: index id-1 first, then a scan where the last
 * match wins.
 */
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
		// Ids outside 1..size return null.
		if ((id<=0) || id > records.size()) return null;

		PipeGroupCfR c = records.get(id-1);
		if (c.getId() == id)
		{
			return c;
		}
		//neu ko dung, tim lai trong records
		
		c = null;
		for (PipeGroupCfR x : records) {
			if (x.getId() == id) {
				c = x;
			}
		}
		return c;
	}
}
