/*
 * Saved per-chapter progress; a new instance has id 0, no stars, not cleared.
 */
package com.velsavan.zenlatec.data.schema;

import java.io.Serializable;

public class ChapterData implements Serializable{
    public int id  = 0;
    public int star = 0;
    public boolean isClear  = false;
}
