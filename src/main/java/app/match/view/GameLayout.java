package app.match.view;

import app.screen2.ScreenMetrics;
import app.view.ViewBase;
import app.util.ActorUtils;
import app.ui.CallbackWidget;
import app.ui.OutlinedLabel;
import app.ui.RegionWidget;
import app.popup.pool.DialogPool;
import app.popup.smallpool.SmallDialogPool;
import e.b.a.r.b_2;

/**
 * Builds and places every widget of the match-stick view. Several placements read another widget's
 * values, so the order of the steps matters.
 */
public class GameLayout {
    public GameLayout(ViewBase parent) {
        replayButton = DialogPool.getInstance().obtainEnabled();
        replayButton.setRegionNamed("ui/icReplay");

        hintOnButton = DialogPool.getInstance().obtainEnabled();
        hintOnButton.setRegionNamed("ui/bulbOn");
        
        ruleButton = DialogPool.getInstance().obtainEnabled();
        ruleButton.setRegionNamed("ui/icRule");

        homeButton = DialogPool.getInstance().obtainEnabled();
        homeButton.setRegionNamed("ui/icHome");

        parent.addActor(replayButton);
        parent.addActor(hintOnButton);
        parent.addActor(ruleButton);
        parent.addActor(homeButton);

        // The first value is 5% of the screen width (720 gives 36). The second is the top inset
        // plus 10% (40 gives 44).
        replayButton.Y0(ScreenMetrics.getWidth() * 0.05f);
        replayButton.Z0(ScreenMetrics.getTopInset() * 1.1f);

        // The offset uses hintOnButton's n0, not ruleButton's. replayButton is placed first
        // because both buttons are aligned to it here.
        ruleButton.Y0(ScreenMetrics.getWidth() * 0.95f - hintOnButton.n0());
        ActorUtils.alignCenterY(ruleButton, replayButton);
        ActorUtils.alignCenterY(hintOnButton, replayButton);

        ActorUtils.centerHorizontally(hintOnButton);

        topPanel = DialogPool.getInstance().obtain();
        topPanel.setRegionNamed("ui/panel1");

        // With width 720 and a panel n0 of 200, this gives 720 - 200 - 55 = 465.
        topPanel.Y0(ScreenMetrics.getWidth() - topPanel.n0() - 55);
        topPanel.Z0(ScreenMetrics.getHeight() - topPanel.d0() - 50);

        hintOffIcon = DialogPool.getInstance().obtain();
        hintOffIcon.setRegionNamed("ui/bulbOff");

        // Reads topPanel's values, so topPanel must be placed first.
        hintOffIcon.Y0(topPanel.o0() - 50);
        hintOffIcon.Z0(topPanel.q0() + 5);

        boosterLabel = SmallDialogPool.getInstance().obtain();
        boosterLabel.n1("22");

        boosterLabel.H0(topPanel.d0());
        boosterLabel.X0(topPanel.n0());
        boosterLabel.i1(1);
        boosterLabel.k1(1.1f);
        boosterLabel.i1(1);

        ActorUtils.centerOn(boosterLabel, topPanel);

        parent.addActor(topPanel);
        parent.addActor(hintOffIcon);
        parent.addActor(boosterLabel);

        titleLabel = SmallDialogPool.getInstance().obtain();

        titleLabel.i1(1);
        titleLabel.J(0.5372549f, 0.92156863f, 0.20784314f, 1);
        titleLabel.k1(2.25f);
        titleLabel.setOutline(b_2.e, 6.0f);

        ActorUtils.centerOrigin(titleLabel);
        ActorUtils.centerOnScreen(titleLabel);

        // backdrop is added after every widget created so far, so it comes last among them in the
        // parent's child order. GameScreen switches its Touchable state.
        backdrop = DialogPool.getInstance().obtain();
        backdrop.setRegionNamed("ui/dummy");
        backdrop.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());

        backdrop.l(b_2.g);

        parent.addActor(titleLabel);
        parent.addActor(backdrop);

        // Must come after hintOffIcon is placed. movesPanel then reads homeButton's q0.
        homeButton.Y0(ScreenMetrics.getWidth() * 0.05f);
        homeButton.Z0(hintOffIcon.q0());

        movesPanel = DialogPool.getInstance().obtain();
        movesPanel.setRegionNamed("ui/panel1");

        movesPanel.Z0(homeButton.q0());
        
        movesLabel = SmallDialogPool.getInstance().obtain();
        movesLabel.n1("1/1");

        movesLabel.i1(1);
        movesLabel.k1(1.3f);
        movesLabel.T0(movesPanel.n0(), movesPanel.d0());

        matchImage = DialogPool.getInstance().obtain();
        matchImage.setRegionNamed("solmeVel/match");

        ActorUtils.centerOrigin(matchImage);

        matchImage.O0(45);
        matchImage.setScale(0.5f);

        matchImage.Y0(ScreenMetrics.getWidth() * 0.5f);
        // Reads movesPanel's q0, so movesPanel.Z0 must be set before this.
        matchImage.Z0(movesPanel.q0() + matchImage.n0() * 0.5f);

        // Needs matchImage's n0, so matchImage is built first. With width 720, panel n0 150 and
        // match n0 40, this gives 360 - 150 + 10 = 220.
        movesPanel.Y0((ScreenMetrics.getWidth() * 0.5f) - movesPanel.n0() + (matchImage.n0() * 0.25f));

        ActorUtils.centerOn(movesLabel, movesPanel);

        parent.addActor(movesPanel);
        parent.addActor(movesLabel);
        parent.addActor(matchImage);

        hintPanel = DialogPool.getInstance().obtain();
        hintPanel.setRegionNamed("ui/pipePanel");
        
        ActorUtils.centerHorizontally(hintPanel);

        // With a panel d0 of 80, this gives homeButton.q0() - 88.
        hintPanel.Z0(homeButton.q0() - hintPanel.d0() * 1.1f);

        parent.addActor(hintPanel);

        hintLabel = SmallDialogPool.getInstance().obtain();
        hintLabel.i1(1);
        hintLabel.l(b_2.e);
        hintLabel.k1(0.9f);
        // Uses 95% and 90% of the panel values, so 300 gives 285 and 80 gives 72.
        hintLabel.X0(hintPanel.n0() * 0.95f);
        hintLabel.H0(hintPanel.d0() * 0.9f);
        hintLabel.p1(true);
        
        ActorUtils.centerOn(hintLabel, hintPanel);

        parent.addActor(hintLabel);
    }

    public RegionWidget hintOffIcon;

    public OutlinedLabel hintLabel;

    public OutlinedLabel titleLabel;

    public OutlinedLabel movesLabel;

    public OutlinedLabel boosterLabel;

    public RegionWidget matchImage;

    public RegionWidget movesPanel;

    public RegionWidget hintPanel;

    public RegionWidget topPanel;

    public RegionWidget backdrop;

    public CallbackWidget homeButton;

    public CallbackWidget ruleButton;

    public CallbackWidget hintOnButton;

    public CallbackWidget replayButton;
}
