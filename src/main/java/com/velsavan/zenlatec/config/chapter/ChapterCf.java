/*
 * Table of chapter records with lookup by id, backed by the record list held in the BYDataTable
 * superclass.
 */
package com.velsavan.zenlatec.config.chapter;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class ChapterCf extends BYDataTable<ChapterCfR> implements Serializable {


    private static final long serialVersionUID = 3L;

    public ChapterCf(){
        super();
    }
    public ChapterCf(List<ChapterCfR> records){
        super(records);
    }

    public ChapterCfR getById(int id) {
        if (id <= 0 || id > records.size()) {
            return null;
        } else {
            ChapterCfR record = records.get(id - 1);
            // The fast path expects the record with id N at index N-1. If the id there differs, a
            // full scan returns the last matching record or null. Ids outside one to size are
            // rejected up front, even when present in the list.
            if (record.getId() != id) {
                // Tìm lại record trong cách đầu tiên
                ChapterCfR recordFound = null; // Record mà chúng ta muốn tìm
                for (ChapterCfR candidate : records) {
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
