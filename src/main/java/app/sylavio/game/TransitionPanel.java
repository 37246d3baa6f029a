/*
 * Open and close animations for the game screen's HUD. The constructor builds the inherited
 * openAction and closeAction sequences. Open first hides everything instantly, grows the pipe
 * panel, then scales the buttons and fades the labels and panel in, and finally makes the buttons
 * touchable. Close scales and fades the same actors out, then calls onFinish. playOpen and
 * playClose disable the four buttons, restart the matching sequence and attach it to
 * screen.getBack(); homeButton appears in neither sequence.
 */
package app.sylavio.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.view.effect.Effect;
import app.util.Callback;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class TransitionPanel extends Effect {

    /**
     * The callbacks reach the widgets through screen.ui when each step runs, not at construction
     * time.
     */
    public SylaVioGameScreen screen;

    public TransitionPanel(SylaVioGameScreen screen) {
        this.screen = screen;
        openAction = new SequenceAction();
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // setScale(0) and fadeOut(0) put every animated actor into its hidden state at
                // once, so each open starts from the same point whatever state the last close
                // left.
                screen.ui.replayButton.setScale(0);
                screen.ui.hintButton.setScale(0);
                screen.ui.panelImage.addAction(Actions.fadeOut(0));
                screen.ui.panelTitle.addAction(Actions.fadeOut(0));
                screen.ui.ruleButton.setScale(0);
                screen.ui.settingButton.setScale(0);
                screen.ui.pipePanel.setScale(0);
                screen.ui.timeLabel.addAction(Actions.fadeOut(0));
                screen.ui.moveLabel.addAction(Actions.fadeOut(0));
            }
        }, 0.2f));
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The pipe panel grows on its own in this step, before the other controls appear.
                screen.ui.pipePanel.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }
        }, 0.2f));
        // Buttons and the pipe panel get scaleTo(1, 1, 0.4f, swingOut) while the labels, panel image
        // and title get fadeIn(...). The hide group uses scaleTo(0, 0, 0.4f, swingIn) and
        // fadeOut(...) as the counterparts.
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The labels fade in over 0.3 while the other controls take 0.4.
                screen.ui.timeLabel.addAction(Actions.fadeIn(0.3f));
                screen.ui.moveLabel.addAction(Actions.fadeIn(0.3f));
                screen.ui.settingButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
                screen.ui.hintButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
                screen.ui.panelImage.addAction(Actions.fadeIn(0.4f));
                screen.ui.panelTitle.addAction(Actions.fadeIn(0.4f));
                screen.ui.replayButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
                screen.ui.ruleButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }
        }, 0.5f));
        // This is the only place the four buttons become touchable again. After playClose they stay
        // untouchable until a playOpen has run through this last step.
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.ui.settingButton.setTouchable(Touchable.enabled);
                screen.ui.ruleButton.setTouchable(Touchable.enabled);
                screen.ui.hintButton.setTouchable(Touchable.enabled);
                screen.ui.replayButton.setTouchable(Touchable.enabled);
            }
        }, 0.1f));

        // One step starts every hide together; the labels fade out faster, over 0.2, than the
        // rest, which take 0.4.
        closeAction = new SequenceAction();
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.ui.replayButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.ui.hintButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.ui.panelImage.addAction(Actions.fadeOut(0.4f));
                screen.ui.panelTitle.addAction(Actions.fadeOut(0.4f));
                screen.ui.ruleButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.ui.settingButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.ui.pipePanel.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.ui.timeLabel.addAction(Actions.fadeOut(0.2f));
                screen.ui.moveLabel.addAction(Actions.fadeOut(0.2f));
            }
        }, 0.5f));
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish is optional; the sequence ends without a call when none is set.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));
    }

    @Override
    public void playClose() {
        // Buttons are disabled before the close plays, so they take no clicks while shrinking and
        // until the next open finishes.
        screen.ui.settingButton.setTouchable(Touchable.disabled);
        screen.ui.ruleButton.setTouchable(Touchable.disabled);
        screen.ui.hintButton.setTouchable(Touchable.disabled);
        screen.ui.replayButton.setTouchable(Touchable.disabled);
        closeAction.restart();
        screen.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        // The buttons are disabled here too, so they stay untouchable until the last step of
        // openAction enables them.
        screen.ui.settingButton.setTouchable(Touchable.disabled);
        screen.ui.ruleButton.setTouchable(Touchable.disabled);
        screen.ui.hintButton.setTouchable(Touchable.disabled);
        screen.ui.replayButton.setTouchable(Touchable.disabled);
        // The same sequence is reused, so it is restarted before being attached to the back actor
        // to run from the first step.
        openAction.restart();
        screen.getBack().addAction(openAction);
    }

}
