/*
 * A paged list whose setItemProgress casts each page to ChapterItem and passes it both level ids,
 * so pages of any other class throw ClassCastException.
 */
package app.zenlaTec.ui.chapter;

import com.velsavan.zenlatec.game.zenlaTec.view.chapter.ChapterItem;
import ui.paging.Page;
import ui.paging.PagedList;

public class ChapterList extends PagedList {
	public ChapterList(Class<? extends Page> clazz, int rows, int scrollRowCount) {
		super(clazz, rows, scrollRowCount);
	}

	public void setItemProgress(int clearedLevelId, int openLevelId) {
		for (Page item : pages) {
			((ChapterItem) item).checkResult(clearedLevelId, openLevelId);
		}
	}
}
