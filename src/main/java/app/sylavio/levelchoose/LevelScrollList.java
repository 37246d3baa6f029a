/*
 * Paged list of level pages that also keeps the screen listener, passing the page class and both
 * counts straight to PagedList.
 */
package app.sylavio.levelchoose;

import ui.paging.Page;
import ui.paging.PagedList;
import sylavio.screen.SylaVioScreen;

public class LevelScrollList extends PagedList{

    public SylaVioScreen listener;
    public LevelScrollList(Class<? extends Page> itemClass, int itemCount, int row, SylaVioScreen listener) {
        super(itemClass, itemCount, row);

        this.listener = listener;
    }
}
