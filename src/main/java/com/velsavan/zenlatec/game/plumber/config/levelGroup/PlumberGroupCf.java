/*
 * Looks up level-group rows held in the inherited records list. getById first tries the row at
 * position id-1, which hits when rows are stored by ascending id starting at 1, and scans every
 * row only when that guess misses.
 */
package com.velsavan.zenlatec.game.plumber.config.levelGroup;

import com.dalsaro.core.config.BYDataTable;

import java.util.List;

public class PlumberGroupCf extends BYDataTable<PlumberGroupCfR> {

    private static final long serialVersionUID = 3L;

    public List<PlumberGroupCfR> getAll() {
        return records;
    }

    public PlumberGroupCfR getById(int id) {
        // Ids outside 1..size return null without a scan, so a row whose id is larger than the row
        // count is never found.
        if (id <= 0 || id > records.size()) {
            return null;
        }
        PlumberGroupCfR record = records.get(id - 1);
        if (record.getId() == id) {
            return record; // theo thứ tự;
        }
        // fall back to a full scan; the last matching record wins
        PlumberGroupCfR found = null;
        for (int i = 0; i < records.size(); i++) {
            record = records.get(i);
            if (record.getId() == id) {
                found = record;
            }
        }
        return found;
    }

    public PlumberGroupCf(List<PlumberGroupCfR> list) {
        super(list);
    }

    public PlumberGroupCf() {
    }
}
