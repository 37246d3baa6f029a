/*
 * Builds two reusable SequenceActions once, in the constructor, and attaches them to the actor
 * returned by screen.getBack() when the view opens or closes. The open sequence first resets every
 * panel widget to a hidden state. It then slides the background up, pops the title, fades in the
 * header and the cards, and pops the back button and the currency row. Its last step re-enables
 * the back button. The close sequence starts every reverse tween in one step and then calls
 * onFinish. Both entry points disable the back button first, so it cannot be tapped while a
 * sequence is running.
 */
package app.dailyreward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;

/**
 * Open/close animations for the daily-reward view; coordinates fade-in of each reward card and sub-actor.
 */
public class DailyRewardAnimation extends Effect {

    private DailyRewardScreen screen;

    /**
     * Builds the open and close action sequences for the daily-reward view panel.
     *
     * @param screen the daily-reward screen instance driving these animations
     */
    public DailyRewardAnimation(DailyRewardScreen screen) {
        this.screen = screen;
        // Step one hides everything instantly: fadeOut(0) sets alpha to 0 and setScale(0)
        // collapses the widget. The background is placed one full screen height below the origin,
        // so the later moveTo(0, 0) slides it up by exactly one screen.
        openAction = new SequenceAction();
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.backButton.setScale(0);

                for (DailyRewardItem item : screen.panel.items) {
                    item.resetAlpha();
                }

                screen.panel.title.setScale(0);
                screen.panel.headerLabel.addAction(Actions.fadeOut(0));
                screen.panel.background.setY(ScreenMetrics.getHeight() * -1);
                screen.panel.totalLabel.addAction(Actions.fadeOut(0));
                screen.panel.bulbIcon.addAction(Actions.fadeOut(0));
                screen.panel.panelFrame.addAction(Actions.fadeOut(0));
            }
        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.background.addAction(Actions.moveTo(0, 0, 0.4f, Interpolation.fastSlow));
            }
        }, 0.5f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Scales from 0 to 1 around the centred origin that DailyRewardPanel sets on the
                // title; swingOut overshoots slightly before it settles.
                screen.panel.title.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
            }
        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.headerLabel.addAction(Actions.fadeIn(0.2f));
                // DailyRewardItem.fadeOut adds 0.4 s fadeIn actions to each sub-actor of the card.
                for (DailyRewardItem item : screen.panel.items) {
                    item.fadeOut();
                }
            }
        }, 0.1f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.backButton.addAction(Actions.scaleTo(1, 1, 0.4f, Interpolation.swingOut));
                screen.panel.totalLabel.addAction(Actions.fadeIn(0.3f));
                screen.panel.bulbIcon.addAction(Actions.fadeIn(0.3f));
                screen.panel.panelFrame.addAction(Actions.fadeIn(0.3f));
            }
        }, 0.4f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The button becomes touchable only here, after all earlier open steps have been
                // queued and run.
                screen.panel.backButton.setTouchable(Touchable.enabled);
            }
        }, 0.1f));

        closeAction = new SequenceAction();
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // DailyRewardItem.fadeIn adds 0.2 s fadeOut actions, so the cards vanish while the
                // panel pieces shrink and slide away.
                for (DailyRewardItem item : screen.panel.items) {
                    item.fadeIn();
                }
                // The background moves down by its own height, back toward where the open sequence
                // started it.
                screen.panel.background.addAction(Actions.moveTo(0, screen.panel.background.getHeight() * -1, 0.4f, Interpolation.slowFast));
                screen.panel.backButton.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.panel.headerLabel.addAction(Actions.fadeOut(0.2f));
                screen.panel.title.addAction(Actions.scaleTo(0, 0, 0.4f, Interpolation.swingIn));
                screen.panel.totalLabel.addAction(Actions.fadeOut(0.3f));
                screen.panel.bulbIcon.addAction(Actions.fadeOut(0.3f));
                screen.panel.panelFrame.addAction(Actions.fadeOut(0.3f));
            }
        }, 0.5f));

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish is optional; without a listener the close sequence simply ends.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));
    }

    /**
     * Disables the back button and runs the open animation when the view is entering (ViewManager
     * calls playOpen on the view it shows).
     */
    @Override
    public void playOpen() {
        screen.panel.backButton.setTouchable(Touchable.disabled);
        // restart resets the sequence's progress so the same SequenceAction instance can run again
        // after it has completed once.
        openAction.restart();
        screen.getBack().addAction(openAction);
    }

    /**
     * Disables the back button and runs the close animation when the view is exiting (playWith
     * calls playClose on the view that leaves); the close animation ends with onFinish.
     */
    @Override
    public void playClose() {
        screen.panel.backButton.setTouchable(Touchable.disabled);
        // Same reset-then-attach pattern as playOpen, so repeated closes replay from the first
        // step.
        closeAction.restart();
        screen.getBack().addAction(closeAction);
    }

}
