/*
 * Shows a text message. onShow copies the NotifyData message into the layout's wrapping label. The
 * layout's button hides the NOTIFY dialog through DialogManager and plays no sound. The transition
 * is set after the layout, and the callback is attached last.
 */
package app.ui.dialog.notify;

import com.dalsaro.core.ui.dialog.DialogIndex;

import app.dialog.DialogArgs;
import app.dialog.DialogBase;
import app.dialog.DialogManager;
import app.dialog.transition.ShowHideTransition;
import app.screen2.GameStage;
import app.util.Callback;

public class NotifyDialog extends DialogBase {
    public NotifyLayout layout;

    public NotifyDialog(GameStage stage) {
        super(stage);
        layout = new NotifyLayout(this);

        transition = new ShowHideTransition(this);

        layout.button.setCallback(new Callback() {
            @Override
            public void invoke() {
                // Hides by the fixed NOTIFY index, which is the same value getIndex returns.
                DialogManager.getInstance().hide(DialogIndex.NOTIFY);
            }
        });
    }

    @Override
    public DialogIndex getIndex() {
        return DialogIndex.NOTIFY;
    }

    @Override
    public void onShow(DialogArgs args) {
        // Requires a NotifyData. A null args throws NullPointerException at data.message, and other
        // types throw ClassCastException.
        NotifyData data = (NotifyData) args;
        layout.textLabel.setText(data.message);
    }
}
