/*
 * Plays the game screen's enter and exit animations. Both are SequenceActions built once in the
 * constructor and run on the screen's back actor. Open first hides everything at once and pops in
 * pipePanel. It then brings in the labels, buttons and info panel, and last re-enables four
 * buttons. Close shrinks or fades the same widgets and then calls onFinish. playOpen and playClose
 * both disable those four buttons before restarting their sequence, so taps cannot land during the
 * animation.
 */
package plumber.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;

public class PlumberGameTransition extends Effect {
    public PlumberGameScreen screen;

    public PlumberGameTransition(final PlumberGameScreen screen) {
        this.screen = screen;

        openAction = new SequenceAction();

        // This is the hidden start state: scale 0 for buttons and the panel, and fadeOut(0) for
        // the labels, infoPanel and boosterLabel, which sets their alpha to zero at once.
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.replayButton.setScale(0);
                screen.layout.hintButton.setScale(0);
                screen.layout.infoPanel.addAction(Actions.fadeOut(0));
                screen.layout.boosterLabel.addAction(Actions.fadeOut(0));
                screen.layout.ruleButton.setScale(0);
                screen.layout.settingButton.setScale(0);
                screen.layout.pipePanel.setScale(0);
                screen.layout.timeLabel.addAction(Actions.fadeOut(0));
                screen.layout.moveLabel.addAction(Actions.fadeOut(0));
            }
        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // pipePanel grows on its own before the rest of the widgets appear.
                screen.layout.pipePanel.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }
        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The labels fade in over 0.3 while the other widgets take 0.4.
                screen.layout.timeLabel.addAction(Actions.fadeIn(0.3f));
                screen.layout.moveLabel.addAction(Actions.fadeIn(0.3f));
                screen.layout.settingButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
                screen.layout.hintButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
                screen.layout.infoPanel.addAction(Actions.fadeIn(0.4f));
                screen.layout.boosterLabel.addAction(Actions.fadeIn(0.4f));
                screen.layout.replayButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
                screen.layout.ruleButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }
        }, 0.5f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // These four buttons are re-enabled only after every appear step has been queued;
                // homeButton's touchable state is not changed here.
                screen.layout.settingButton.setTouchable(Touchable.enabled);
                screen.layout.ruleButton.setTouchable(Touchable.enabled);
                screen.layout.hintButton.setTouchable(Touchable.enabled);
                screen.layout.replayButton.setTouchable(Touchable.enabled);
            }
        }, 0.1f));

        closeAction = new SequenceAction();

        // The labels fade out in 0.2, faster than the 0.4 used by everything else.
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.replayButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.layout.hintButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.layout.infoPanel.addAction(Actions.fadeOut(0.4f));
                screen.layout.boosterLabel.addAction(Actions.fadeOut(0.4f));
                screen.layout.ruleButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.layout.settingButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.layout.pipePanel.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.layout.timeLabel.addAction(Actions.fadeOut(0.2f));
                screen.layout.moveLabel.addAction(Actions.fadeOut(0.2f));
            }
        }, 0.5f));

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish comes from Effect and may be unset, hence the null check.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));
    }

    @Override
    public void playClose() {
        // Input is cut before the close sequence so buttons cannot be tapped while they shrink.
        screen.layout.settingButton.setTouchable(Touchable.disabled);
        screen.layout.ruleButton.setTouchable(Touchable.disabled);
        screen.layout.hintButton.setTouchable(Touchable.disabled);
        screen.layout.replayButton.setTouchable(Touchable.disabled);

        closeAction.restart();
        // The sequence runs on the screen's back actor, not on the widgets it changes.
        screen.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        screen.layout.settingButton.setTouchable(Touchable.disabled);
        screen.layout.ruleButton.setTouchable(Touchable.disabled);
        screen.layout.hintButton.setTouchable(Touchable.disabled);
        screen.layout.replayButton.setTouchable(Touchable.disabled);

        // restart lets the same sequence play again from its hide-everything step on every open.
        openAction.restart();
        screen.getBack().addAction(openAction);
    }

}
