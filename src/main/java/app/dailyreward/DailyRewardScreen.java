package app.dailyreward;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;
import com.velsavan.zenlatec.config.dailyReward.DailyRewardCfR;

import app.audio.AudioManager;
import app.config.ConfigRepository;
import app.dialog.DialogManager;
import app.events.ObjectChannel;
import app.progress.GameProgress;
import app.screen2.GameStage;
import app.ui.dialog.get.GetDialogData;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;

/**
 * View for the daily-reward screen; grants today's reward dialog and displays the reward grid.
 */
public class DailyRewardScreen extends ViewBase {

    public DailyRewardPanel panel;

    /**
     * Constructs the daily-reward screen, wiring the panel, animations, and balance update channel.
     *
     * @param stage the game stage this view belongs to
     */
    public DailyRewardScreen(GameStage stage) {
        super(stage);

        panel = new DailyRewardPanel(this);
        panel.backButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/uiClose.mp3");
                ViewManager.getInstance().show(ViewIndex.HOME);
            }
        });

        // The subscription below replaces this label's text whenever the booster amount is
        // published. It calls toString on the data, so that data must not be null.
        panel.totalLabel.setText(GameProgress.getInstance().getBoosterAmount());
        GameProgress.getInstance().subscribe("game/boosterAmount", new ObjectChannel.Listener() {
            @Override
            public void invoke(Object data) {
                panel.totalLabel.setText(data.toString());
            }
        });

        // Drives this view's open and close animations.
        effect = new DailyRewardAnimation(this);
    }

    /**
     * Returns the DAILY view index.
     */
    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.DAILY;
    }

    /**
     * Grants the current daily reward (shows a popup) if it has not been claimed today,
     * and refreshes the reward grid.
     */

    @Override
    public void onShow(ViewArgs args) {
        // Claims at most once per day: loginToday is set after granting, so reopening the view
        // does not grant again.
        if (!GameProgress.getInstance().isLoginToday()) {
            // The amount is read from the current record before the index is incremented, so the
            // claimed day is the one granted.
            DailyRewardCfR dailyReward = ConfigRepository.getInstance().dailyRewardCf.getById(GameProgress.getInstance().getCurrentDailyReward());
            GetDialogData getDialogData = new GetDialogData();
            getDialogData.amount = dailyReward.getAmount();
            GameProgress.getInstance().addBoosterAmount(dailyReward.getAmount());
            DialogManager.getInstance().showWith(DialogIndex.GET, getDialogData);
            GameProgress.getInstance().incrementDailyReward();
            GameProgress.getInstance().setLoginToday(true);
        }

        // Refreshed after the claim so the grid already shows the claimed day with its tick and
        // the next day's state.
        for (DailyRewardItem item : panel.items) {
            item.refresh();
        }
    }

}
