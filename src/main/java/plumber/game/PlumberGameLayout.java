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
import e.b.a.r.b_2;

/**
 * Builds and places the game screen widgets; positions are computed from widgets placed earlier,
 * so statement order matters.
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
        // Reads infoPanel's n0 and d0, so infoPanel's region must be set first.
        boosterLabel.T0(infoPanel.n0(), infoPanel.d0());
        boosterLabel.i1(1);
        // Initial value; PlumberGameScreen.refreshStats overwrites it with the booster amount each
        // time the screen is shown.
        boosterLabel.o1(10);

        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");

        moveLabel = SmallDialogPool.getInstance().obtain();
        moveLabel.l(b_2.e);
        // Initial text; PlumberGameScreen replaces it with the localized txtMove format when the
        // first IntEvents value arrives.
        moveLabel.n1("Move: 10");

        timeLabel = SmallDialogPool.getInstance().obtain();
        timeLabel.l(b_2.e);
        // Replaced with the localized txtTime format on the first FloatEvents value.
        timeLabel.n1("Time: 00:00");

        startLabel = SmallDialogPool.getInstance().obtain();
        startLabel.i1(1);
        startLabel.J(0.5372549f, 0.92156863f, 0.20784314f, 1.0f);
        startLabel.k1(2.25f);
        startLabel.setOutline(b_2.e, 6f);

        // Full-screen overlay used to block input while animations play
        dummyOverlay = DialogPool.getInstance().obtainEnabled();
        dummyOverlay.setRegionNamed("ui/dummy");
        dummyOverlay.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        dummyOverlay.l(b_2.g);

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

        replayButton.Y0(ScreenMetrics.getWidth() * 0.05f);
        replayButton.Z0(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerHorizontally(hintButton);
        // hintButton and ruleButton both take replayButton's q0, so replayButton must be placed
        // first.
        hintButton.Z0(replayButton.q0());
        // 0.95 × width minus the button's own n0 mirrors the 0.05 × width used for replayButton
        // and homeButton.
        ruleButton.Y0(ScreenMetrics.getWidth() * 0.95f - ruleButton.n0());
        ruleButton.Z0(replayButton.q0());
        settingButton.Y0(ScreenMetrics.getWidth() * 0.95f - settingButton.n0());
        settingButton.Z0(ScreenMetrics.getHeight() * 0.95f - settingButton.d0());

        ActorUtils.alignCenterY(homeButton, settingButton);
        homeButton.Y0(ScreenMetrics.getWidth() * 0.05f);

        ActorUtils.centerHorizontally(pipePanel);
        // settingButton.q0() minus the panel's d0 minus 1% of screen height, e.g. 1800 − 1200 −
        // 19.2 = 580.8 on a 1920 screen.
        pipePanel.Z0(settingButton.q0() - pipePanel.d0() - ScreenMetrics.getHeight() * 0.01f);

        // Needs pipePanel already placed, since both labels copy from it.
        ActorUtils.alignCenterY(moveLabel, pipePanel);
        ActorUtils.alignCenterY(timeLabel, pipePanel);

        ActorUtils.centerOrigin(pipePanel);
        ActorUtils.centerOrigin(hintButton);
        ActorUtils.centerOrigin(ruleButton);
        ActorUtils.centerOrigin(settingButton);
        ActorUtils.centerOrigin(replayButton);
        ActorUtils.centerOrigin(startLabel);

        ActorUtils.centerOnScreen(startLabel);

        startLabel.n1("START");

        // Offsets of 5% and 47.5% of the panel's n0 from its o0; with n0 = 800 that is 40 and 380.
        moveLabel.Y0(pipePanel.o0() + pipePanel.n0() * 0.05f);
        timeLabel.Y0(pipePanel.o0() + pipePanel.n0() * 0.475f);

        // hintButton.o0() plus half its n0, read after hintButton was centered; boosterLabel is
        // attached only once infoPanel is placed.
        infoPanel.Y0(hintButton.o0() + hintButton.n0() * 0.5f);
        infoPanel.Z0(hintButton.q0());
        ActorUtils.centerOn(boosterLabel, infoPanel);
    }
}
