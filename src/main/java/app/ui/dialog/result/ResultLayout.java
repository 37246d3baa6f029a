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
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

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
        background.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        background.addListener(new ClickListener());
        // With Touchable.enabled, the full-screen background is hit by touches, so taps outside
        // the dialog stop there instead of reaching actors behind it.
        background.setTouchable(Touchable.enabled);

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
        titleLabel.setAlignment(1);
        titleLabel.setSize(titleImage.getWidth(), titleImage.getHeight());

        levelLabel = new OutlinedLabel("Level 10");
        levelLabel.setAlignment(1);
        levelLabel.setWidth(dialog.getWidth() * 0.6f);

        owner.getPanel().addActor(background);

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
        titleImage.setY(dialog.getY() + dialog.getHeight() - titleImage.getHeight() - dialog.getHeight() * 0.1f);

        titleLabel.setSize(titleImage.getWidth(), titleImage.getHeight());
        ActorUtils.centerOn(titleLabel, titleImage);
        titleLabel.setAlignment(1);
        titleLabel.setFontScale(1.3f);
        titleLabel.setY(titleLabel.getY() + 10);

        // star2 is placed first, and star1 and star3 take its getY and sit beside it. With
        // star2.getX() 100 and star2.getWidth() 80, star1 gets 100 - 80 - 30 = -10 and star3 gets 100 + 80
        // + 30 = 210.
        ActorUtils.centerOnWithOffset(star2, dialog, -10);

        star1.setY(star2.getY());
        star1.setX(star2.getX() - star2.getWidth() - 30);

        star3.setY(star2.getY());
        star3.setX(star2.getX() + star2.getWidth() + 30);

        ActorUtils.alignCenterX(levelLabel, dialog);
        // Reads titleLabel.getY(), so it must follow the titleLabel adjustment above.
        levelLabel.setY(titleLabel.getY() - levelLabel.getHeight());
        levelLabel.setColor(Color.BLACK);

        // Home starts at 15% of the dialog and replay ends at 85%. With dialog.getX() 0 and getWidth()
        // 600, home gets 90 and replay gets 510 minus its own getWidth().
        homeButton.setX(dialog.getX() + dialog.getWidth() * 0.15f);
        // With dialog.getHeight() 800 this is dialog.getY() + 100, and replay takes the same value.
        homeButton.setY(dialog.getY() + dialog.getHeight() * 0.125f);

        replayButton.setX(dialog.getX() + dialog.getWidth() * 0.85f - replayButton.getWidth());
        replayButton.setY(homeButton.getY());

        // back button sits on the replay button, mirrored horizontally
        ActorUtils.centerOn(backButton, replayButton);
        // The origin is centred first so setScaleX(-1) acts about the middle and the button stays over
        // replayButton.
        ActorUtils.centerOrigin(backButton);
        backButton.setScaleX(-1);

        // Added after the buttons, so scene2d draws the confetti over the dialog and its buttons.
        confettiLeft = new ParticleEffectActor("particle/confettiLeft.p");
        confettiLeft.setScale(1.6f);
        confettiLeft.setY(ScreenMetrics.getTopInset() + ScreenMetrics.getHeight() * 0.1f);
        owner.addActor(confettiLeft);

        // same effect placed at the right edge with its emission angle turned
        confettiRight = new ParticleEffectActor("particle/confettiLeft.p");
        confettiRight.setScale(1.6f);
        // Both actors load the same .p file, and only the right one's emitter "A" gets the range
        // 90 to 115.
        confettiRight.getEffect().findEmitter("A").getAngle().setHigh(90, 115);
        confettiRight.setX(ScreenMetrics.getWidth());
        // Reads confettiLeft.getY(), so confettiLeft must be placed first.
        confettiRight.setY(confettiLeft.getY());
        owner.addActor(confettiRight);
    }
}
