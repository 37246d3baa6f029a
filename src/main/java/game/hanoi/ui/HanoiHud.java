package game.hanoi.ui;

import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

import e.b.a.r.b_2;

/**
 * Builds the HUD widgets from pools and adds them to the view in a fixed order.
 */
public class HanoiHud {
    public CallbackWidget homeButton;
    public CallbackWidget replayButton;
    public OutlinedLabel timerLabel;
    public OutlinedLabel moveLabel;
    public OutlinedLabel bannerLabel;
    public RegionWidget background;

    public HanoiHud(ViewBase view) {
        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");

        replayButton = DialogPool.getInstance().obtainEnabled();
        replayButton.setRegionNamed("ui/icReplay");

        timerLabel = SmallDialogPool.getInstance().obtain();
        moveLabel = SmallDialogPool.getInstance().obtain();

        // Both buttons sit 40 in from the top, computed as screen height minus their own size
        // minus 40.
        homeButton.Y0(40f);
        homeButton.Z0(ScreenMetrics.getHeight() - homeButton.d0() - 40f);

        replayButton.Z0(ScreenMetrics.getHeight() - replayButton.d0() - 40f);
        replayButton.Y0(ScreenMetrics.getWidth() - replayButton.n0() - 40f);

        timerLabel.l(b_2.e);
        moveLabel.l(b_2.e);

        moveLabel.i1(1);

        timerLabel.i1(1);

        // These initial texts match what startLevel dispatches on reset: 0 moves and zero time.
        timerLabel.n1("00:00");
        moveLabel.n1("0");

        moveLabel.k1(2f);
        moveLabel.Z0(ScreenMetrics.getHeight() * 0.85f);

        timerLabel.Z0(moveLabel.q0() + 100f);

        bannerLabel = SmallDialogPool.getInstance().obtain();
        bannerLabel.i1(1);
        // Color channels are 0 to 255 values divided by 255, with full alpha.
        bannerLabel.J(137f / 255f, 235f / 255f, 53f / 255f, 1f);

        bannerLabel.k1(2.25f);
        bannerLabel.setOutline(b_2.e, 6F);
        ActorUtils.centerOrigin(bannerLabel);
        ActorUtils.centerOnScreen(bannerLabel);

        bannerLabel.n1("START");

        // The full-screen background is added last, so it lies above the other widgets.
        // HanoiScreen toggles whether it takes touches.
        background = DialogPool.getInstance().obtain();
        background.setRegionNamed("ui/dummy");
        background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        background.l(b_2.g);

        // Only the y of these labels is set above; this centres them horizontally.
        ActorUtils.centerHorizontally(timerLabel);
        ActorUtils.centerHorizontally(moveLabel);

        view.addActor(homeButton);
        view.addActor(replayButton);
        view.addActor(timerLabel);
        view.addActor(moveLabel);
        view.addActor(bannerLabel);
        view.addActor(background);
    }
}
