/*
 * Paged level list that passes the page class, page count and columns to PagedList and keeps a
 * reference to the pipe screen.
 */
package app.pipe.ui.level;

import ui.paging.Page;
import ui.paging.PagedList;
import app.pipe.PipeScreen;

/**
 * 关卡显示动态列表
 */
public class LevelScrollPane extends PagedList {

	public PipeScreen owner;
	
	public LevelScrollPane(Class<? extends Page> pageClass, int pageCount, int columns, PipeScreen owner) {
		super(pageClass, pageCount, columns);
		this.owner = owner;
	}
	
}
