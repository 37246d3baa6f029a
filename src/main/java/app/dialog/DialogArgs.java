/*
 * Empty argument object that DialogManager.showWith hands to a dialog's onShow.
 */
package app.dialog;

public class DialogArgs {
}
