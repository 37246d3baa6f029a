package app.ui.dialog.result;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.asset.TextureAssets;
import app.dialog.DialogBase;
import app.screen2.ScreenMetrics;
import app.shader.FlowMapEffect;
import app.ui.CallbackWidget;
import app.ui.EffectWidget;
import app.ui.OutlinedLabel;
import app.ui.ParticleEffectActor;
import app.ui.RegionWidget;
import app.util.ActorUtils;
import e.b.a.r.b_2;
import e.b.a.v.a.j.c_2;

/**
 * Layout of ResultDialog. Positions chain from the dialog, so the order of the placement lines
 * matters.
 */
public class ResultLayout {
    public RegionWidget background;
    public RegionWidget dialog;
    public RegionWidget titleImage;

    public EffectWidget star1;
    public EffectWidget star2;
    public EffectWidget star3;

    public CallbackWidget homeButton;
    public CallbackWidget replayButton;
    public CallbackWidget backButton;

    public OutlinedLabel titleLabel;
    public OutlinedLabel levelLabel;

    public ParticleEffectActor confettiLeft;
    public ParticleEffectActor confettiRight;

    public ResultLayout(DialogBase owner) {
        background = new RegionWidget(TextureAssets.getNinePatch("ui/dialogDummy"));
        background.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        background.S(new c_2());
        // With Touchable.enabled, the full-screen background is hit by touches, so taps outside
        // the dialog stop there instead of reaching actors behind it.
        background.V0(Touchable.enabled);

        dialog = new RegionWidget("ui/dialog");

        titleImage = new RegionWidget("ui/tittleWin");

        star1 = new EffectWidget("ui/starOff");
        star2 = new EffectWidget("ui/starOff");
        star3 = new EffectWidget("ui/starOff");

        // One FlowMapEffect instance is shared by all three stars, so changing a setting changes
        // all of them.
        FlowMapEffect flowMapEffect = new FlowMapEffect();
        flowMapEffect.setFrame(4.0f);
        flowMapEffect.setSpeed(1.0f);
        flowMapEffect.setStrength(4.0f);
        flowMapEffect.setFlowMapScale(1.0f);

        star1.setEffect(flowMapEffect);
        star2.setEffect(flowMapEffect);
        star3.setEffect(flowMapEffect);

        homeButton = new CallbackWidget("ui/icHome");
        replayButton = new CallbackWidget("ui/icReplay");
        backButton = new CallbackWidget("ui/icBack");

        titleLabel = new OutlinedLabel("WIN");
        titleLabel.i1(1);
        titleLabel.T0(titleImage.n0(), titleImage.d0());

        levelLabel = new OutlinedLabel("Level 10");
        levelLabel.i1(1);
        levelLabel.X0(dialog.n0() * 0.6f);

        owner.getPanel().d1(background);

        owner.addActor(dialog);

        owner.addActor(titleImage);

        owner.addActor(star1);
        owner.addActor(star2);
        owner.addActor(star3);

        owner.addActor(titleLabel);
        owner.addActor(levelLabel);

        owner.addActor(homeButton);
        owner.addActor(replayButton);
        owner.addActor(backButton);

        ActorUtils.centerOnScreen(dialog);

        ActorUtils.alignCenterX(titleImage, dialog);
        titleImage.Z0(dialog.q0() + dialog.d0() - titleImage.d0() - dialog.d0() * 0.1f);

        titleLabel.T0(titleImage.n0(), titleImage.d0());
        ActorUtils.centerOn(titleLabel, titleImage);
        titleLabel.i1(1);
        titleLabel.k1(1.3f);
        titleLabel.Z0(titleLabel.q0() + 10);

        // star2 is placed first, and star1 and star3 take its q0 and sit beside it. With
        // star2.o0() 100 and star2.n0() 80, star1 gets 100 - 80 - 30 = -10 and star3 gets 100 + 80
        // + 30 = 210.
        ActorUtils.centerOnWithOffset(star2, dialog, -10);

        star1.Z0(star2.q0());
        star1.Y0(star2.o0() - star2.n0() - 30);

        star3.Z0(star2.q0());
        star3.Y0(star2.o0() + star2.n0() + 30);

        ActorUtils.alignCenterX(levelLabel, dialog);
        // Reads titleLabel.q0(), so it must follow the titleLabel adjustment above.
        levelLabel.Z0(titleLabel.q0() - levelLabel.d0());
        levelLabel.l(b_2.e);

        // Home starts at 15% of the dialog and replay ends at 85%. With dialog.o0() 0 and n0()
        // 600, home gets 90 and replay gets 510 minus its own n0().
        homeButton.Y0(dialog.o0() + dialog.n0() * 0.15f);
        // With dialog.d0() 800 this is dialog.q0() + 100, and replay takes the same value.
        homeButton.Z0(dialog.q0() + dialog.d0() * 0.125f);

        replayButton.Y0(dialog.o0() + dialog.n0() * 0.85f - replayButton.n0());
        replayButton.Z0(homeButton.q0());

        // back button sits on the replay button, mirrored horizontally
        ActorUtils.centerOn(backButton, replayButton);
        // The origin is centred first so R0(-1) acts about the middle and the button stays over
        // replayButton.
        ActorUtils.centerOrigin(backButton);
        backButton.R0(-1);

        // Added after the buttons, so scene2d draws the confetti over the dialog and its buttons.
        confettiLeft = new ParticleEffectActor("particle/confettiLeft.p");
        confettiLeft.P0(1.6f);
        confettiLeft.Z0(ScreenMetrics.getTopInset() + ScreenMetrics.getHeight() * 0.1f);
        owner.addActor(confettiLeft);

        // same effect placed at the right edge with its emission angle turned
        confettiRight = new ParticleEffectActor("particle/confettiLeft.p");
        confettiRight.P0(1.6f);
        // Both actors load the same .p file, and only the right one's emitter "A" gets the range
        // 90 to 115.
        confettiRight.getEffect().e("A").getAngle().setHigh(90, 115);
        confettiRight.Y0(ScreenMetrics.getWidth());
        // Reads confettiLeft.q0(), so confettiLeft must be placed first.
        confettiRight.Z0(confettiLeft.q0());
        owner.addActor(confettiRight);
    }
}
