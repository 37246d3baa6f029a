/*
 * Carries an optional onComplete callback that AdsDialog runs after granting the reward.
 */
package app.ui.ads;

import app.dialog.DialogArgs;
import app.util.Callback;

public class AdsDialogContent extends DialogArgs {
    public Callback onComplete;
}
