/*
 * A paged list of level items that only adds a stored PlumberModule to PagedList, passing item
 * type, page size and item size through unchanged.
 */
package plumber.levelchoose;

import app.plumber.PlumberModule;
import ui.paging.Page;
import ui.paging.PagedList;

public class LevelScrollList extends PagedList {

    public PlumberModule manager;

    public LevelScrollList(Class<? extends Page> itemType, int pageSize, int itemSize, PlumberModule manager) {
        super(itemType, pageSize, itemSize);
        this.manager = manager;
    }
}
