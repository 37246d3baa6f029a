/*
 * Holds level rows, groups them by group number with a lazily built cache, and offers the usual
 * by-id lookup that tries slot id minus one before scanning.
 */
package com.velsavan.zenlatec.game.sylaVio.config.level;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class SylaVioLevelCf extends BYDataTable<SylaVioLevelCfR> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Filled per group on first request; rows added to records after a group is cached do not
	 * appear in it.
	 */
	private Hashtable<Integer, List<SylaVioLevelCfR>> groupDic;

	public SylaVioLevelCf() {
		
	}

	public List<SylaVioLevelCfR> getAll() {
		return records;
	}

	public List<SylaVioLevelCfR> getByGroupId(int id) {
		if (groupDic == null) {
			groupDic = new Hashtable<>();
		}
		
		// A group is scanned once; even an empty result is cached, and later calls return that
		// same list object.
		if (!groupDic.containsKey(id)) {
			
			List<SylaVioLevelCfR> res = new ArrayList<>();
			for (SylaVioLevelCfR item : records) {
				if(item.getGroup() == id){
					res.add(item);
				}
			}
			groupDic.put(id, res);
		}

		return groupDic.get(id);
	}
	
	public int getGroupStartLevelId(int groupId){
		List<SylaVioLevelCfR> res = getByGroupId(groupId);
		
		// Takes the first row of the group in records order, e.g. groups [1,1,2] give group 2 the
		// third row; an empty group makes get(0) throw IndexOutOfBoundsException.
		return res.get(0).getId();
	}

	public SylaVioLevelCfR getById(int id) {
		// Ids outside 1 to the record count return null; a mismatched slot falls back to a scan
		// keeping the last match.
		if(id <= 0 || id > records.size()){
			return null;
		}
		
		SylaVioLevelCfR record = records.get(id - 1);

		/* nếu trùng id thì trả về */
		if(record.getId() == id){
			return record;
		}
		else{
			/* nếu không trùng id thì tìm kiếm */
			SylaVioLevelCfR res = null;
			for (SylaVioLevelCfR item : records) {
				if (item.getId() == id) {
					res = item;
				}
			}
			return res;
		}
	}

	public SylaVioLevelCf(List<SylaVioLevelCfR> list) {
		super(list);
	}
}
