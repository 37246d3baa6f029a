/*
 * Carries the integer amount that GetDialog shows after a plus sign.
 */
package app.ui.dialog.get;

import app.dialog.DialogArgs;

public class GetDialogData extends DialogArgs {
    public int amount;
}
