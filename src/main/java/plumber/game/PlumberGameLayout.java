/*
 * Builds the game screen's widgets, places them from the screen size and from each other, and adds
 * them to the given view. Most widgets are taken from DialogPool or SmallDialogPool and styled
 * first, then added to the view, then positioned. Positions form a chain. replayButton's Y feeds
 * hintButton and ruleButton. settingButton places homeButton and pipePanel. pipePanel places
 * moveLabel and timeLabel. hintButton places infoPanel, which places boosterLabel. The public
 * fields are read by the game screen and its transition.
 */
package plumber.game;

import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import app.screen2.ScreenMetrics;
import app.shader.FlowMapEffect;
import app.ui.CallbackWidget;
import app.ui.EffectWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import app.view.ViewBase;
import com.badlogic.gdx.graphics.Color;

/**
 * Holds every widget as a public field so the screen can attach callbacks and update texts, and
 * the transition can scale and fade them.
 */
public class PlumberGameLayout {
    public EffectWidget pipePanel;
    public CallbackWidget settingButton;
    public CallbackWidget replayButton;
    public CallbackWidget hintButton;
    public CallbackWidget ruleButton;
    public RegionWidget infoPanel;
    public OutlinedLabel boosterLabel;
    public CallbackWidget homeButton;
    public OutlinedLabel moveLabel;
    public OutlinedLabel timeLabel;
    public OutlinedLabel startLabel;
    public CallbackWidget dummyOverlay;

    public PlumberGameLayout(ViewBase view) {

        FlowMapEffect flowEffect = new FlowMapEffect();
        pipePanel = new EffectWidget("ui/pipePanel");
        pipePanel.setEffect(flowEffect);
        flowEffect.setSpeed(3);
        flowEffect.setFrame(4);
        flowEffect.setStrength(2);

        // Buttons come from DialogPool through obtainEnabled and get their image by region name;
        // infoPanel below uses plain obtain instead.
        settingButton = DialogPool.getInstance().obtainEnabled();
        settingButton.setRegionNamed("ui/btnSetting");

        replayButton = DialogPool.getInstance().obtainEnabled();
        replayButton.setRegionNamed("ui/icReplay");

        hintButton = DialogPool.getInstance().obtainEnabled();
        hintButton.setRegionNamed("ui/bulbOn");

        ruleButton = DialogPool.getInstance().obtainEnabled();
        ruleButton.setRegionNamed("ui/icRule");

        infoPanel = DialogPool.getInstance().obtain();
        infoPanel.setRegionNamed("ui/panel1");

        boosterLabel = SmallDialogPool.getInstance().obtain();
        // Reads infoPanel's getWidth and getHeight, so infoPanel's region must be set first.
        boosterLabel.setSize(infoPanel.getWidth(), infoPanel.getHeight());
        // In libGDX, alignment 1 is Align.center.
        boosterLabel.setAlignment(1);
        // 10 is only a starting value; the screen's refreshStats overwrites it with the booster
        // amount from GameProgress.
        boosterLabel.setText(10);

        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");

        moveLabel = SmallDialogPool.getInstance().obtain();
        moveLabel.setColor(Color.BLACK);
        // These texts show until the screen's IntEvents and FloatEvents listeners replace them
        // with the localized txtMove and txtTime formats.
        moveLabel.setText("Move: 10");

        timeLabel = SmallDialogPool.getInstance().obtain();
        timeLabel.setColor(Color.BLACK);
        timeLabel.setText("Time: 00:00");

        startLabel = SmallDialogPool.getInstance().obtain();
        startLabel.setAlignment(1);
        startLabel.setColor(0.5372549f, 0.92156863f, 0.20784314f, 1.0f);
        startLabel.setFontScale(2.25f);
        startLabel.setOutline(Color.BLACK, 6f);

        // Full-screen overlay used to block input while animations play
        dummyOverlay = DialogPool.getInstance().obtainEnabled();
        dummyOverlay.setRegionNamed("ui/dummy");
        dummyOverlay.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        // Color.CLEAR keeps the overlay invisible while it still covers the screen; the screen's
        // animations switch its touchable state on and off.
        dummyOverlay.setColor(Color.CLEAR);

        // Later actors draw above earlier ones. dummyOverlay therefore covers pipePanel and the
        // four buttons added before it, while the labels, infoPanel, boosterLabel and hintButton
        // draw over it.
        view.addActor(pipePanel);
        view.addActor(settingButton);
        view.addActor(replayButton);
        view.addActor(ruleButton);
        view.addActor(homeButton);
        view.addActor(dummyOverlay);
        view.addActor(timeLabel);
        view.addActor(moveLabel);
        view.addActor(startLabel);
        view.addActor(infoPanel);
        view.addActor(boosterLabel);
        view.addActor(hintButton);

        // 5% of the width from the left edge; homeButton below uses the same margin.
        replayButton.setX(ScreenMetrics.getWidth() * 0.05f);
        replayButton.setY(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerHorizontally(hintButton);
        // hintButton and ruleButton both take replayButton's getY, so replayButton must be placed
        // first.
        hintButton.setY(replayButton.getY());
        // 0.95 × width minus the button's own getWidth mirrors the 0.05 × width used for replayButton
        // and homeButton.
        ruleButton.setX(ScreenMetrics.getWidth() * 0.95f - ruleButton.getWidth());
        ruleButton.setY(replayButton.getY());
        settingButton.setX(ScreenMetrics.getWidth() * 0.95f - settingButton.getWidth());
        // Places the button's top edge at 95% of the screen height. With height 1920 and a button
        // 120 high, Y = 1824 − 120 = 1704.
        settingButton.setY(ScreenMetrics.getHeight() * 0.95f - settingButton.getHeight());

        // Puts homeButton in the same row as settingButton; its X below then puts it on the
        // opposite side.
        ActorUtils.alignCenterY(homeButton, settingButton);
        homeButton.setX(ScreenMetrics.getWidth() * 0.05f);

        ActorUtils.centerHorizontally(pipePanel);
        // settingButton.getY() minus the panel's getHeight minus 1% of screen height, e.g. 1800 − 1200 −
        // 19.2 = 580.8 on a 1920 screen.
        pipePanel.setY(settingButton.getY() - pipePanel.getHeight() - ScreenMetrics.getHeight() * 0.01f);

        // This must follow pipePanel.setY, or the labels would center on the panel's old position.
        ActorUtils.alignCenterY(moveLabel, pipePanel);
        ActorUtils.alignCenterY(timeLabel, pipePanel);

        // A centered origin makes the transition's scale actions grow and shrink these widgets
        // around their middle; homeButton gets no centered origin and is not scaled by the
        // transition.
        ActorUtils.centerOrigin(pipePanel);
        ActorUtils.centerOrigin(hintButton);
        ActorUtils.centerOrigin(ruleButton);
        ActorUtils.centerOrigin(settingButton);
        ActorUtils.centerOrigin(replayButton);
        ActorUtils.centerOrigin(startLabel);

        ActorUtils.centerOnScreen(startLabel);

        // The screen replaces this with the localized txtStart or txtComplete text when a game
        // status event arrives.
        startLabel.setText("START");

        // Offsets of 5% and 47.5% of the panel's getWidth from its getX; with getWidth = 800 that is 40 and 380.
        moveLabel.setX(pipePanel.getX() + pipePanel.getWidth() * 0.05f);
        timeLabel.setX(pipePanel.getX() + pipePanel.getWidth() * 0.475f);

        // hintButton.getX() plus half its getWidth, read after hintButton was centered; boosterLabel is
        // attached only once infoPanel is placed.
        infoPanel.setX(hintButton.getX() + hintButton.getWidth() * 0.5f);
        // infoPanel shares hintButton's Y, and its X starts at the hint button's horizontal
        // center, so the two overlap.
        infoPanel.setY(hintButton.getY());
        ActorUtils.centerOn(boosterLabel, infoPanel);
    }
}
