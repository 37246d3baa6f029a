/*
 * Table of chapter preview records with lookup by id, using the record list kept by the
 * BYDataTable superclass. A lookup for an id outside one to size returns null.
 */
package com.velsavan.zenlatec.config.chapterPreview;

import com.dalsaro.core.config.BYDataTable;

import java.io.Serializable;
import java.util.List;

public class ChapterPreviewCf extends BYDataTable<ChapterPreviewCfR> implements Serializable {


    private static final long serialVersionUID = 3L;

    public ChapterPreviewCf(){
        super();
    }
    public ChapterPreviewCf(List<ChapterPreviewCfR> records){
        super(records);
    }

    public ChapterPreviewCfR getById(int id) {
        if (id <= 0 || id > records.size()) {
            return null;
        } else {
            ChapterPreviewCfR record = records.get(id - 1);
            // Index id-1 is tried first. On a mismatch, every record is scanned and the last one
            // with that id wins, or null if none matches. For example, id 3 in a list sorted as 1,
            // 3, 2 finds index 2 holding id 2, then scans and returns the second record.
            if (record.getId() != id) {
                // Tìm lại record trong cách đầu tiên
                ChapterPreviewCfR recordFound = null; // Record mà chúng ta muốn tìm
                for (ChapterPreviewCfR candidate : records) {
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
