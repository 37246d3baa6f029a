/*
 * Holds the game list table and finds a record by id, trying list slot id minus one first and
 * scanning every record only when that slot holds another id.
 */
package com.velsavan.zenlatec.config.game;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class GameCf extends BYDataTable<GameCfR> implements Serializable {
    private static final long serialVersionUID = 3L;

    public GameCf() {
    }

    public GameCfR getById(int id) {
        // Ids outside 1 to the record count return null without scanning, e.g. id 0, or id 5 in a
        // four-row table.
        if (id <= 0 || id > records.size()) {
            return null;
        }

        GameCfR record = records.get(id - 1);

        /* nếu trùng id thì trả về */
        if (record.getId() == id) {
            return record;
        } else {
            /* nếu không trùng id thì tìm kiếm */
            GameCfR res = null;
            // The scan does not stop at a match, so with duplicate ids the last one in list order
            // wins.
            for (GameCfR item : records) {
                if (item.getId() == id) {
                    res = item;
                }
            }
            return res;
        }
    }

    public GameCf(List<GameCfR> list) {
        super(list);
    }
}
