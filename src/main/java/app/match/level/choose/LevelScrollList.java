/*
 * A paged list of levels that passes the item class, row count and column count straight to
 * PagedList and also stores the screen context it was given.
 */
package app.match.level.choose;

import app.solmevel.SolmeVelScreen;

import ui.paging.Page;
import ui.paging.PagedList;

public class LevelScrollList extends PagedList {

    public SolmeVelScreen screenContext;

    public LevelScrollList(Class<? extends Page> itemClass, int rows, int columns,
            SolmeVelScreen screenContext) {
        super(itemClass, rows, columns);
        this.screenContext = screenContext;
    }

}
