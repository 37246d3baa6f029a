/*
 * Empty base type for the data items a PagedList binds to pages.
 */
package ui.paging;

public class PageItem
{

}
