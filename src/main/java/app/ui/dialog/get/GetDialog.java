/*
 * Shows a bonus amount in a dialog. onShow writes the amount after a plus sign into the layout's
 * label and plays a sound. The layout's button plays a close sound and asks DialogManager to hide
 * the GET dialog. The layout is built before the callback is attached, because the callback goes
 * on layout.button.
 */
package app.ui.dialog.get;

import com.dalsaro.core.ui.dialog.DialogIndex;

import app.audio.AudioManager;
import app.dialog.DialogArgs;
import app.dialog.DialogBase;
import app.dialog.DialogManager;
import app.dialog.transition.ShowHideTransition;
import app.screen2.GameStage;
import app.util.Callback;

public class GetDialog extends DialogBase {
    public GetDialogLayout layout;

    public GetDialog(GameStage stage) {
        super(stage);
        layout = new GetDialogLayout(this);
        layout.button.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");
                DialogManager.getInstance().hide(DialogIndex.GET);
            }
        });

        transition = new ShowHideTransition(this);
    }

    @Override
    public DialogIndex getIndex() {
        return DialogIndex.GET;
    }

    @Override
    public void onShow(DialogArgs args) {
        // A null args leaves the label at its previous text and plays no sound. With amount 5 the
        // label reads "+5".
        if (args == null) return;
        GetDialogData data = (GetDialogData) args;
        layout.bonusLabel.setText(("+" + data.amount));
        AudioManager.instance.playSound("audio/get.mp3");
    }
}
