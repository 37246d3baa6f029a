/*
 * Builds the game screen's on-screen controls and lays them out. The constructor obtains each
 * actor, gives it a region or text, and adds all of them to the given view in a fixed draw order.
 * It then places them from the ScreenMetrics sizes and from each other's positions. Many positions
 * read coordinates set a few lines earlier, so statements cannot be reordered freely. The public
 * fields are read later by SylaVioGameScreen and TransitionPanel, which change text, touchability,
 * scale and actions on them.
 */
package app.sylavio.game;

import com.badlogic.gdx.utils.Align;

import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.ui.CallbackWidget;
import app.ui.EffectWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.shader.FlowMapEffect;
import com.badlogic.gdx.graphics.Color;

public class GameUi {

    public EffectWidget pipePanel;
    public CallbackWidget settingButton;
    public CallbackWidget replayButton;
    public CallbackWidget hintButton;
    public CallbackWidget ruleButton;
    public CallbackWidget homeButton;
    public OutlinedLabel moveLabel;
    public OutlinedLabel timeLabel;

    public OutlinedLabel startLabel;
    /**
     * Sized to the whole screen and drawn fully transparent; the screen switches its touchable
     * flag on while its banner animations play and off again afterwards.
     */
    public RegionWidget dummyImage;

    public RegionWidget panelImage;
    public OutlinedLabel panelTitle;

    public GameUi(ViewBase base) {
        // The flow-map effect is created here and attached to the pipe panel, then given its
        // speed, frame and strength values.
        FlowMapEffect flow = new FlowMapEffect();
        pipePanel = new EffectWidget("ui/pipePanel");
        pipePanel.setEffect(flow);
        flow.setSpeed(3.0f);
        flow.setFrame(4.0f);
        flow.setStrength(2.0f);

        // Buttons come from DialogPool.obtainEnabled, while the dummy and panel images use
        // DialogPool.obtain and the labels use SmallDialogPool.
        settingButton = DialogPool.getInstance().obtainEnabled();
        settingButton.setRegionNamed("ui/btnSetting");

        replayButton = DialogPool.getInstance().obtainEnabled();
        replayButton.setRegionNamed("ui/icReplay");

        hintButton = DialogPool.getInstance().obtainEnabled();
        hintButton.setRegionNamed("ui/bulbOn");

        ruleButton = DialogPool.getInstance().obtainEnabled();
        ruleButton.setRegionNamed("ui/icRule");

        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");

        moveLabel = SmallDialogPool.getInstance().obtain();
        moveLabel.setColor(Color.BLACK);
        // Placeholder text only: onShow and the move and time event listeners replace it with
        // localized strings.
        moveLabel.setText("Move: 10");

        timeLabel = SmallDialogPool.getInstance().obtain();
        timeLabel.setColor(Color.BLACK);
        timeLabel.setText("Time: 00:00");

        startLabel = SmallDialogPool.getInstance().obtain();
        startLabel.setAlignment(Align.center);
        startLabel.setColor(0.5372549f, 0.92156863f, 0.20784314f, 1);
        startLabel.setFontScale(2.25f);
        startLabel.setOutline(Color.BLACK, 6);

        dummyImage = DialogPool.getInstance().obtain();
        dummyImage.setRegionNamed("ui/dummy");
        // Uses the full screen width and height, so it spans the whole view wherever it is placed.
        dummyImage.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        dummyImage.setColor(Color.CLEAR);

        panelImage = DialogPool.getInstance().obtain();
        panelImage.setRegionNamed("ui/panel1");

        panelTitle = SmallDialogPool.getInstance().obtain();
        // The title takes the panel image's size and centered alignment, so centerOn below puts
        // its text in the middle of the image.
        panelTitle.setSize(panelImage.getWidth(), panelImage.getHeight());
        panelTitle.setAlignment(Align.center);
        // Starts at 10; refreshScore overwrites it with the booster amount whenever the screen is
        // shown or the hint button is pressed.
        panelTitle.setText(10);

        // Add order matters here: dummyImage comes after the buttons and panel, and startLabel is
        // added last so that it draws over all of them.
        base.addActor(pipePanel);
        base.addActor(settingButton);
        base.addActor(replayButton);
        base.addActor(panelImage);
        base.addActor(panelTitle);
        base.addActor(hintButton);
        base.addActor(ruleButton);
        base.addActor(homeButton);
        base.addActor(dummyImage);
        base.addActor(timeLabel);
        base.addActor(moveLabel);
        base.addActor(startLabel);

        // replayButton sits at 5% of screen width, for example 36 on a width of 720. hintButton
        // and ruleButton copy its getY() below, so replayButton must be placed first.
        replayButton.setX(ScreenMetrics.getWidth() * 0.05f);
        // Y is 1.1 times the top inset, for example 44 for an inset of 40.
        replayButton.setY(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerHorizontally(hintButton);
        hintButton.setY(replayButton.getY());
        // The right-hand buttons end at 95% of the width: 0.95 * width minus their own getWidth().
        ruleButton.setX(ScreenMetrics.getWidth() * 0.95f - ruleButton.getWidth());
        ruleButton.setY(replayButton.getY());
        settingButton.setX(ScreenMetrics.getWidth() * 0.95f - settingButton.getWidth());
        // settingButton ends at 95% of the height, for example 1280 * 0.95 - 100 = 1116 for a
        // 100-high button.
        settingButton.setY(ScreenMetrics.getHeight() * 0.95f - settingButton.getHeight());
        // homeButton takes settingButton's vertical centre and mirrors the 5% left margin, so
        // settingButton must already be placed.
        ActorUtils.alignCenterY(homeButton, settingButton);
        homeButton.setX(ScreenMetrics.getWidth() * 0.05f);

        ActorUtils.centerHorizontally(pipePanel);

        // pipePanel hangs below settingButton with a gap of 1% of screen height, for example 1116
        // - 120 - 12.8 = 983.2 for a 120-high panel on a 1280-high screen.
        pipePanel.setY(settingButton.getY() - pipePanel.getHeight() - ScreenMetrics.getHeight() * 0.01f);

        // Only the vertical centre is copied here; X is set after pipePanel has been centered
        // horizontally.
        ActorUtils.alignCenterY(moveLabel, pipePanel);
        ActorUtils.alignCenterY(timeLabel, pipePanel);
        ActorUtils.centerOrigin(pipePanel);
        ActorUtils.centerOrigin(hintButton);
        ActorUtils.centerOrigin(ruleButton);
        ActorUtils.centerOrigin(settingButton);
        ActorUtils.centerOrigin(replayButton);
        ActorUtils.centerOrigin(startLabel);
        ActorUtils.centerOnScreen(startLabel);

        startLabel.setText("START");

        // The labels are offset inside pipePanel by 5% and 47.5% of its getWidth(), for example 30 and
        // 285 for an getWidth() of 600.
        moveLabel.setX(pipePanel.getX() + pipePanel.getWidth() * 0.05f);
        timeLabel.setX(pipePanel.getX() + pipePanel.getWidth() * 0.475f);

        // This depends on hintButton's final position, so it runs after hintButton is placed.
        panelImage.setX(hintButton.getX() + hintButton.getWidth() * 0.5f);
        panelImage.setY(hintButton.getY());
        ActorUtils.centerOn(panelTitle, panelImage);
    }

}
