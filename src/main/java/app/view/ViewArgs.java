/*
 * Empty argument object that ViewManager passes to a view's onShow.
 */
package app.view;

public class ViewArgs {
}
