/*
 * A page item that carries one chapter config record into the paged chapter list.
 */
package app.zenlaTec.ui.chapter;

import com.velsavan.zenlatec.config.chapter.ChapterCfR;
import ui.paging.PageItem;

public class ChapterRecordHolder extends PageItem {
	public ChapterCfR chapter;
}
