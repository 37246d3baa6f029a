package com.velsavan.zenlatec.game.plumber.config.level;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Level table. Lookups expect the row with id n at index n-1, but still cope with gaps or
 * reordering.
 */
public class PlumberLevelCf extends BYDataTable<PlumberLevelCfR> implements Serializable {

    private static final long serialVersionUID = 1L;
    private Hashtable<Integer, List<PlumberLevelCfR>> groupDic;

    public List<PlumberLevelCfR> getAll() {
        return records;
    }

    /**
     * Each group's list is built on first request and cached. An unknown id caches and returns an
     * empty list. Only this method writes the cache, so rows changed later are not seen.
     */
    public List<PlumberLevelCfR> getByGroupId(int id) {
        PlumberLevelCfR record;
        if (groupDic == null) {
            groupDic = new Hashtable<Integer, List<PlumberLevelCfR>>();
        }
        if (!groupDic.containsKey(id)) {
            List<PlumberLevelCfR> list = new ArrayList<PlumberLevelCfR>();
            for (int i = 0; i < records.size(); i++) {
                record = records.get(i);
                if (record.getGroup() == id) {
                    list.add(record);
                }
            }
            groupDic.put(id, list);
        }
        return groupDic.get(id);
    }

    /**
     * Ids below 1 or above the row count return null without scanning, even if some row carries
     * that id.
     */
    public PlumberLevelCfR getById(int id) {
        if (id <= 0 || id > records.size()) {
            return null;
        }
        PlumberLevelCfR record = records.get(id - 1);
        if (record.getId() == id) {
            return record; // theo thứ tự;
        }
        // fall back to a full scan; the last matching record wins
        PlumberLevelCfR found = null;
        for (int i = 0; i < records.size(); i++) {
            record = records.get(i);
            if (record.getId() == id) {
                found = record;
            }
        }
        return found;
    }

    /**
     * Gives the 1-based position of level within its group, in row order. Null or a row absent from
     * its group gives 0. For example, the third row of group 2 gives 3.
     */
    public int getLevelNumber(PlumberLevelCfR level) {
        if (level == null) {
            return 0;
        }
        List<PlumberLevelCfR> group = getByGroupId(level.getGroup());
        if (!group.contains(level)) {
            return 0;
        }
        return group.indexOf(level) + 1;
    }

    public PlumberLevelCf(List<PlumberLevelCfR> list) {
        super(list);
    }

    public PlumberLevelCf() {
    }
}
