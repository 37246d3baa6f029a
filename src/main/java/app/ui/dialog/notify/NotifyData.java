/*
 * Carries the message text that NotifyDialog puts into its label.
 */
package app.ui.dialog.notify;

import app.dialog.DialogArgs;

public class NotifyData extends DialogArgs {
    public String message;
}
