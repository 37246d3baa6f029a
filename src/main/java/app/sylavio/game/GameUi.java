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
import e.b.a.r.b_2;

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
    public RegionWidget dummyImage;

    public RegionWidget panelImage;
    public OutlinedLabel panelTitle;

    public GameUi(ViewBase base) {
        // The flow settings are applied to the same instance after it is attached to pipePanel.
        FlowMapEffect flow = new FlowMapEffect();
        pipePanel = new EffectWidget("ui/pipePanel");
        pipePanel.setEffect(flow);
        flow.setSpeed(3.0f);
        flow.setFrame(4.0f);
        flow.setStrength(2.0f);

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
        moveLabel.l(b_2.e);
        // This is placeholder text, which onShow and the move events overwrite.
        moveLabel.n1("Move: 10");

        timeLabel = SmallDialogPool.getInstance().obtain();
        timeLabel.l(b_2.e);
        timeLabel.n1("Time: 00:00");

        startLabel = SmallDialogPool.getInstance().obtain();
        startLabel.i1(Align.center);
        startLabel.J(0.5372549f, 0.92156863f, 0.20784314f, 1);
        // This starting value is overwritten with 0 by the first step of both screen sequences.
        startLabel.k1(2.25f);
        startLabel.setOutline(b_2.e, 6);

        dummyImage = DialogPool.getInstance().obtain();
        dummyImage.setRegionNamed("ui/dummy");
        // dummyImage gets the full screen width and height so it spans the whole view.
        dummyImage.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        dummyImage.l(b_2.g);

        panelImage = DialogPool.getInstance().obtain();
        panelImage.setRegionNamed("ui/panel1");

        panelTitle = SmallDialogPool.getInstance().obtain();
        // This reads panelImage's values after its region is set, so the title is sized to that
        // region.
        panelTitle.T0(panelImage.n0(), panelImage.d0());
        panelTitle.i1(Align.center);
        panelTitle.o1(10);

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
        // and ruleButton copy its q0() below, so replayButton must be placed first.
        replayButton.Y0(ScreenMetrics.getWidth() * 0.05f);
        replayButton.Z0(ScreenMetrics.getTopInset() * 1.1f);
        ActorUtils.centerHorizontally(hintButton);
        hintButton.Z0(replayButton.q0());
        // The right-hand buttons end at 95% of the width: 0.95 * width minus their own n0().
        ruleButton.Y0(ScreenMetrics.getWidth() * 0.95f - ruleButton.n0());
        ruleButton.Z0(replayButton.q0());
        settingButton.Y0(ScreenMetrics.getWidth() * 0.95f - settingButton.n0());
        settingButton.Z0(ScreenMetrics.getHeight() * 0.95f - settingButton.d0());
        ActorUtils.alignCenterY(homeButton, settingButton);
        homeButton.Y0(ScreenMetrics.getWidth() * 0.05f);

        ActorUtils.centerHorizontally(pipePanel);

        // This puts pipePanel just below settingButton with a gap of 1% of screen height, for
        // example 12.8 on a height of 1280. It needs settingButton already placed.
        pipePanel.Z0(settingButton.q0() - pipePanel.d0() - ScreenMetrics.getHeight() * 0.01f);

        ActorUtils.alignCenterY(moveLabel, pipePanel);
        ActorUtils.alignCenterY(timeLabel, pipePanel);
        ActorUtils.centerOrigin(pipePanel);
        ActorUtils.centerOrigin(hintButton);
        ActorUtils.centerOrigin(ruleButton);
        ActorUtils.centerOrigin(settingButton);
        ActorUtils.centerOrigin(replayButton);
        ActorUtils.centerOrigin(startLabel);
        ActorUtils.centerOnScreen(startLabel);

        // This is placeholder text, which the START and COMPLETE events overwrite.
        startLabel.n1("START");

        // The labels are offset inside pipePanel by 5% and 47.5% of its n0(), for example 30 and
        // 285 for an n0() of 600.
        moveLabel.Y0(pipePanel.o0() + pipePanel.n0() * 0.05f);
        timeLabel.Y0(pipePanel.o0() + pipePanel.n0() * 0.475f);

        // This depends on hintButton's final position, so it runs after hintButton is placed.
        panelImage.Y0(hintButton.o0() + hintButton.n0() * 0.5f);
        panelImage.Z0(hintButton.q0());
        ActorUtils.centerOn(panelTitle, panelImage);
    }

}
