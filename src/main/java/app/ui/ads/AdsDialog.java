/*
 * Shows a dialog that offers one booster for watching a reward ad. Showing it may pass an
 * AdsDialogContent, whose onComplete runs after the reward is granted. On reward, the booster
 * count is raised, the dialog is hidden, onComplete runs, and the GET dialog opens with the fixed
 * reward data.
 */
package app.ui.ads;

import com.dalsaro.core.ui.dialog.DialogIndex;

import app.dialog.DialogArgs;
import app.dialog.DialogBase;
import app.dialog.DialogManager;
import app.dialog.transition.ShowHideTransition;
import app.progress.GameProgress;
import app.screen2.GameStage;
import app.ui.dialog.get.GetDialogData;
import app.util.Analytics;
import app.util.Callback;

public class AdsDialog extends DialogBase {
    public AdsDialogLayout layout;

    public final int rewardAmount = 1;

    public GetDialogData rewardData;

    public AdsDialog(GameStage stage) {
        super(stage);
        layout = new AdsDialogLayout(this);
        transition = new ShowHideTransition(this);

        // Built once with amount 1 and handed to the GET dialog on every reward, so the same
        // object is reused each time.
        rewardData = new GetDialogData();
        rewardData.amount = rewardAmount;

        layout.watchButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                // The booster grant and the dialog changes happen inside the callback passed to
                // Analytics.showRewardAd, not when the button is pressed. The second argument is
                // null.
                Analytics.showRewardAd(new Callback() {
                    @Override
                    public void invoke() {
                        GameProgress.getInstance().addBoosterAmount(rewardAmount);
                        DialogManager.getInstance().hide(DialogIndex.ADS);

                        // content holds whatever the latest onShow stored; a show without args
                        // leaves it null and skips the hook.
                        if (content != null) {
                            content.onComplete.invoke();
                        }
                        DialogManager.getInstance().showWith(DialogIndex.GET, getRewardData(AdsDialog.this));
                    }
                }, null);
            }
        });

        layout.closeButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                DialogManager.getInstance().hide(DialogIndex.ADS);
            }
        });
    }

    public AdsDialogContent content;


    @Override
    public DialogIndex getIndex() {
        return DialogIndex.ADS;
    }

    /**
     * Resets content on every show, so an onComplete from an earlier show cannot fire. Args of
     * another DialogArgs subtype throw ClassCastException at the cast.
     */
    @Override
    public void onShow(DialogArgs args) {
        if (args != null) {
            content = (AdsDialogContent) args;
        } else {
            content = null;
        }
    }

    public static GetDialogData getRewardData(AdsDialog adsDialog) {
        return adsDialog.rewardData;
    }
}
