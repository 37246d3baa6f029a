/*
 * Table of daily reward records with lookup by id, reading the record list held by the BYDataTable
 * superclass.
 */
package com.velsavan.zenlatec.config.dailyReward;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class DailyRewardCf extends BYDataTable<DailyRewardCfR> implements Serializable {


    private static final long serialVersionUID = 3L;

    public DailyRewardCf(){
        super();
    }
    public DailyRewardCf(List<DailyRewardCfR> records){
        super(records);
    }

    public DailyRewardCfR getById(int id) {
        if (id <= 0 || id > records.size()) {
            return null;
        } else {
            DailyRewardCfR record = records.get(id - 1);
            // The lookup assumes ids run one, two, three in list order. If that assumption fails,
            // a full scan returns the last record with the id, or null. Any id below one or above
            // the list size returns null before any search.
            if (record.getId() != id) {
                // Tìm lại record trong cách đầu tiên
                DailyRewardCfR recordFound = null; // Record mà chúng ta muốn tìm
                for (DailyRewardCfR candidate : records) {
                    if (candidate.getId() == id) {
                        recordFound = candidate;
                    }
                }
                record = recordFound;
            }
            return record;
        }
    }
}
