/*
 * Home screen view that builds HomeLayout and wires its settings and daily buttons. It keeps the
 * booster count label in step with GameProgress and attaches HomeTransition as its effect. onShow
 * refreshes every stage button and scrolls to the top. onShown, called from the transition's last
 * open step, opens the daily view if the player has not logged in today.
 */
package app.ui.home;

import com.dalsaro.core.ui.dialog.DialogIndex;
import com.dalsaro.core.ui.view.ViewIndex;

import app.audio.AudioManager;
import app.dialog.DialogManager;
import app.events.ObjectChannel;
import app.progress.GameProgress;
import app.screen2.GameStage;
import app.util.Callback;
import app.view.ViewArgs;
import app.view.ViewBase;
import app.view.ViewManager;

public class HomeView extends ViewBase {

    public HomeLayout layout;

    public HomeView(GameStage stage) {
        super(stage);
        layout = new HomeLayout(this);
        layout.settingsButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");
                DialogManager.getInstance().show(DialogIndex.SETTING);
            }
        });
        layout.dailyButton.setCallback(new Callback() {
            @Override
            public void invoke() {
                AudioManager.instance.playSound("audio/btnClick.mp3");
                ViewManager.getInstance().show(ViewIndex.DAILY);
            }
        });
        // Each published booster amount replaces the label text via toString.
        GameProgress.getInstance().subscribe("game/boosterAmount", new ObjectChannel.Listener() {

            @Override
            public void invoke(Object object) {
                layout.amountLabel.setText(object.toString());
            }
        });
        // Sets the current amount at construction rather than waiting for the next publish.
        layout.amountLabel.setText(GameProgress.getInstance().getBoosterAmount());
        // Created last because HomeTransition's constructor reads view.layout.
        effect = new HomeTransition(this);
    }

    @Override
    public ViewIndex getViewIndex() {
        return ViewIndex.HOME;
    }

    @Override
    public void onShown() {

        if(!GameProgress.getInstance().isLoginToday())
            ViewManager.getInstance().show(ViewIndex.DAILY);
    }

    @Override
    public void onShow(ViewArgs viewArgs) {
        for (StageButton stageButton : layout.stageButtons) {
            stageButton.refreshState();
        }
        // A scroll Y of 0 returns the list to its top each time the view is shown.
        layout.scrollPane.setScrollY(0);
    }
}
