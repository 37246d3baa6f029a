/*
 * Lookup table over the loaded pipe level records. getByGroupId filters records by group and
 * caches each group's list on first request. getById tries the record at position id-1 before
 * falling back to a scan. getLevelNumber uses the cached group list to give a level's 1-based
 * place within its group. The cache is never cleared, so records changed after a group's first
 * lookup don't appear in that group's list.
 */
package com.velsavan.zenlatec.game.pipe.config.level;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class PipeLevelCf extends BYDataTable<PipeLevelCfR> implements Serializable {
	private static final long serialVersionUID = 1L;

	public PipeLevelCf() {
		super();
	}

	public PipeLevelCf(List<PipeLevelCfR> records) {
		super(records);
	}
	
	
	public List<PipeLevelCfR> getAll()
	{
		return records;
	}
	
	private Hashtable<Integer, List<PipeLevelCfR>> groupDic;
	
	public List<PipeLevelCfR> getByGroupId(int group)
	{
		if (groupDic == null)
		{
			groupDic = new Hashtable<Integer, List<PipeLevelCfR>>();
		}
	
		// Each group is filtered once. Later calls return the same cached list, and a group with
		// no records caches an empty list.
		if (!groupDic.containsKey(group))
		{
			List<PipeLevelCfR> list = new ArrayList<PipeLevelCfR>();
			
			for (PipeLevelCfR record : records) {
				if (record.getGroup() == group) {
					list.add(record);
				}
			}
			
			groupDic.put(group, list);
		}
		
		return groupDic.get(group);
	}
	
	//load mac dinh theo thu tu
	public PipeLevelCfR getById(int id) {
		// Any id below 1 or above the record count gives null with no scan. Otherwise id 3 first
		// tries records.get(2).
		if ((id<=0) || id > records.size()) return null;

		PipeLevelCfR record = records.get(id-1);
		if (record.getId() == id)
		{
			return record;
		}
		//neu ko dung, tim lai trong records
		
		record = null;
		// The scan keeps the last record whose id matches, so with duplicate ids the later one
		// wins.
		for (PipeLevelCfR candidate : records) {
			if (candidate.getId() == id) {
				record = candidate;
			}
		}
		return record;
	}
	
	public int getLevelNumber(PipeLevelCfR level)
	{
		if (level == null) return 0;
		List<PipeLevelCfR> list = getByGroupId(level.getGroup());
		if (!list.contains(level)) return 0;
		
		// A level that is third in its group's list gives 3. A null level, or one not in its
		// group's list, gives 0.
		return (list.indexOf(level) +1);
	}
}
