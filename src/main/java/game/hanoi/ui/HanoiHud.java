/*
 * Builds the game's overlay widgets from the dialog pools, places them relative to the screen and
 * adds them to the view. The full-screen clear background is added last, so it lies above the
 * other widgets, and HanoiScreen makes it touchable to block input during banner animations.
 */
package game.hanoi.ui;

import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;

import com.badlogic.gdx.graphics.Color;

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

        homeButton.setX(40f);
        // Home sits 40 in from the top-left corner, and replay 40 in from the top-right.
        homeButton.setY(ScreenMetrics.getHeight() - homeButton.getHeight() - 40f);

        replayButton.setY(ScreenMetrics.getHeight() - replayButton.getHeight() - 40f);
        replayButton.setX(ScreenMetrics.getWidth() - replayButton.getWidth() - 40f);

        timerLabel.setColor(Color.BLACK);
        moveLabel.setColor(Color.BLACK);

        moveLabel.setAlignment(1);

        timerLabel.setAlignment(1);

        timerLabel.setText("00:00");
        moveLabel.setText("0");

        moveLabel.setFontScale(2f);
        moveLabel.setY(ScreenMetrics.getHeight() * 0.85f);

        // The timer goes 100 above the move label, which sits at 85% of screen height.
        timerLabel.setY(moveLabel.getY() + 100f);

        bannerLabel = SmallDialogPool.getInstance().obtain();
        bannerLabel.setAlignment(1);
        // The channels are 0-255 values scaled to the 0-1 range Color expects.
        bannerLabel.setColor(137f / 255f, 235f / 255f, 53f / 255f, 1f);

        bannerLabel.setFontScale(2.25f);
        bannerLabel.setOutline(Color.BLACK, 6F);
        ActorUtils.centerOrigin(bannerLabel);
        ActorUtils.centerOnScreen(bannerLabel);

        // This text is replaced from the locale bundle when a start or complete status arrives.
        bannerLabel.setText("START");

        background = DialogPool.getInstance().obtain();
        background.setRegionNamed("ui/dummy");
        background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        background.setColor(Color.CLEAR);

        // Only the y of these labels is set above; this centres them horizontally.
        ActorUtils.centerHorizontally(timerLabel);
        ActorUtils.centerHorizontally(moveLabel);

        view.addActor(homeButton);
        view.addActor(replayButton);
        view.addActor(timerLabel);
        view.addActor(moveLabel);
        view.addActor(bannerLabel);
        // Added last, so it is hit first when touchable.
        view.addActor(background);
    }
}
