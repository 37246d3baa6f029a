/*
 * Animates the home view in and out with two reusable scene2d sequences that run on the view's
 * back actor. Each step is a callback that starts actions on the layout widgets; the steps with
 * empty callbacks only add time. Opening resets the widgets to hidden, pops the logo, fades in the
 * stage list, pops the two top buttons, and fades in the booster panel. Its last step re-enables
 * touch and calls onShown. Closing fades and shrinks everything at once, then calls the finish
 * callback and onHidden. Both play methods disable touch before starting.
 */
package app.ui.home;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class HomeTransition extends Effect {
    public HomeView view;

    public HomeTransition(final HomeView view) {
        this.view = view;
        openAction = new SequenceAction();
        // Reapplies the hidden state on every open, because a previous close leaves widgets faded
        // out.
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                {
                    view.layout.logo.setScale(0, 0);
                    view.layout.settingsButton.setScale(0, 0);
                    view.layout.dailyButton.setScale(0, 0);
                    view.layout.logo.addAction(Actions.scaleTo(0f, 0f));
                    // Settings and daily buttons get full alpha back here but stay hidden by their
                    // zero scale, so a later step can pop them in by scaling alone.
                    view.layout.settingsButton.addAction(Actions.fadeIn(0.0f));
                    view.layout.dailyButton.addAction(Actions.fadeIn(0.0f));
                    view.layout.bulbIcon.addAction(Actions.fadeOut(0.0f));
                    view.layout.panel.addAction(Actions.fadeOut(0.0f));
                    view.layout.amountLabel.addAction(Actions.fadeOut(0.0f));
                    view.layout.scrollPane.addAction(Actions.fadeOut(0.0f));
                }
            }
        }, 0.2f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // swingOut overshoots past full size before settling, giving the logo a bounce.
                view.layout.logo.addAction(Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.swingOut));
            }
        }, 0.5f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.scrollPane.addAction(Actions.fadeIn(0.4f));
            }
        }, 0.1f));

        // Delay-only steps
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
            }
        }, 0.1f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
            }
        }, 0.1f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Both top buttons pop together with the same overshoot as the logo.
                view.layout.settingsButton.addAction(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut));
                view.layout.dailyButton.addAction(Actions.scaleTo(1.0f, 1.0f, 0.4f, Interpolation.swingOut));
            }
        }, 0.1f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.panel.addAction(Actions.fadeIn(0.3f));
                view.layout.bulbIcon.addAction(Actions.fadeIn(0.3f));
                view.layout.amountLabel.addAction(Actions.fadeIn(0.3f));
            }
        }, 0.5f));

        // Last step: enables the touch that playOpen and playClose disabled, then runs onShown for
        // the daily-login check.
        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.settingsButton.setTouchable(Touchable.enabled);
                view.layout.dailyButton.setTouchable(Touchable.enabled);
                view.layout.scrollPane.setTouchable(Touchable.enabled);
                view.onShown();
            }
        }, 0.1f));

        // Every widget fades or shrinks over the same 0.4 in one step; the logo uses swingIn,
        // which dips before shrinking.
        closeAction = new SequenceAction();
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                {
                    view.layout.bulbIcon.addAction(Actions.fadeOut(0.4f));
                    view.layout.panel.addAction(Actions.fadeOut(0.4f));
                    view.layout.amountLabel.addAction(Actions.fadeOut(0.4f));
                    view.layout.logo.addAction(Actions.scaleTo(0.0f, 0.0f, 0.4f, Interpolation.swingIn));
                    view.layout.settingsButton.addAction(Actions.fadeOut(0.4f));
                    view.layout.dailyButton.addAction(Actions.fadeOut(0.4f));
                    view.layout.scrollPane.addAction(Actions.fadeOut(0.4f));
                }
            }
        }, 0.5f));
        // Second close step, after all fade and shrink actions have been started.
        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onHidden runs only when a finish callback is set.
                if(onFinish != null) {
                    onFinish.invoke();
                    view.onHidden();
                }
            }
        }, 0.1f));

        {
            // Puts the widgets in the same state as the open sequence's first step, so nothing
            // shows before the first playOpen.
            view.layout.logo.setScale(0, 0);
            view.layout.settingsButton.setScale(0, 0);
            view.layout.dailyButton.setScale(0, 0);
            view.layout.logo.addAction(Actions.scaleTo(0f, 0f));
            view.layout.settingsButton.addAction(Actions.fadeIn(0.0f));
            view.layout.dailyButton.addAction(Actions.fadeIn(0.0f));
            view.layout.bulbIcon.addAction(Actions.fadeOut(0.0f));
            view.layout.panel.addAction(Actions.fadeOut(0.0f));
            view.layout.amountLabel.addAction(Actions.fadeOut(0.0f));
            view.layout.scrollPane.addAction(Actions.fadeOut(0.0f));
        }
    }


    @Override
    public void playClose() {
        view.layout.settingsButton.setTouchable(Touchable.disabled);
        view.layout.dailyButton.setTouchable(Touchable.disabled);
        view.layout.scrollPane.setTouchable(Touchable.disabled);
        // restart rewinds the reused sequence and its steps, so a second play runs from the first
        // step again.
        closeAction.restart();
        // Running on the back actor keeps the sequence apart from the per-widget actions its steps
        // start.
        view.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {

        view.layout.settingsButton.setTouchable(Touchable.disabled);
        view.layout.dailyButton.setTouchable(Touchable.disabled);
        view.layout.scrollPane.setTouchable(Touchable.disabled);
        openAction.restart();
        view.getBack().addAction(openAction);

    }
};
