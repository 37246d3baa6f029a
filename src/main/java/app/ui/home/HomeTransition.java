package app.ui.home;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.util.Callback;
import app.view.effect.Effect;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

public class HomeTransition extends Effect {
    public HomeView view;

    public HomeTransition(final HomeView view) {
        this.view = view;
        // Steps run in the order added, and each number is the delay after its callback. This
        // sequence's delays total 1.7.
        openAction = new k_2();
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                {
                    // Returns every widget to its hidden starting state, matching the constructor
                    // block below, so a replay starts from the same point.
                    view.layout.logo.Q0(0, 0);
                    view.layout.settingsButton.Q0(0, 0);
                    view.layout.dailyButton.Q0(0, 0);
                    view.layout.logo.Q(a.m(0f, 0f));
                    view.layout.settingsButton.Q(a.c(0.0f));
                    view.layout.dailyButton.Q(a.c(0.0f));
                    view.layout.bulbIcon.Q(a.e(0.0f));
                    view.layout.panel.Q(a.e(0.0f));
                    view.layout.amountLabel.Q(a.e(0.0f));
                    view.layout.scrollPane.Q(a.e(0.0f));
                }
            }
        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.logo.Q(a.n(1.0f, 1.0f, 0.5f, e_2.O));
            }
        }, 0.5f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.scrollPane.Q(a.c(0.4f));
            }
        }, 0.1f));

        // Delay-only steps
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
            }
        }, 0.1f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
            }
        }, 0.1f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.settingsButton.Q(a.n(1.0f, 1.0f, 0.4f, e_2.O));
                view.layout.dailyButton.Q(a.n(1.0f, 1.0f, 0.4f, e_2.O));
            }
        }, 0.1f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.panel.Q(a.c(0.3f));
                view.layout.bulbIcon.Q(a.c(0.3f));
                view.layout.amountLabel.Q(a.c(0.3f));
            }
        }, 0.5f));

        // Last step: enables the touch that playOpen and playClose disabled, then runs onHide for
        // the daily-login check.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.settingsButton.V0(Touchable.enabled);
                view.layout.dailyButton.V0(Touchable.enabled);
                view.layout.scrollPane.V0(Touchable.enabled);
                view.onHide();
            }
        }, 0.1f));

        closeAction = new k_2();
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                {
                    view.layout.bulbIcon.Q(a.e(0.4f));
                    view.layout.panel.Q(a.e(0.4f));
                    view.layout.amountLabel.Q(a.e(0.4f));
                    view.layout.logo.Q(a.n(0.0f, 0.0f, 0.4f, e_2.N));
                    view.layout.settingsButton.Q(a.e(0.4f));
                    view.layout.dailyButton.Q(a.e(0.4f));
                    view.layout.scrollPane.Q(a.e(0.4f));
                }
            }
        }, 0.5f));
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onEnter runs only when a finish callback is set.
                if(onFinish != null) {
                    onFinish.invoke();
                    view.onEnter();
                }
            }
        }, 0.1f));

        {
            // Same reset as the first open step, so the widgets are already hidden before any
            // sequence has run.
            view.layout.logo.Q0(0, 0);
            view.layout.settingsButton.Q0(0, 0);
            view.layout.dailyButton.Q0(0, 0);
            view.layout.logo.Q(a.m(0f, 0f));
            view.layout.settingsButton.Q(a.c(0.0f));
            view.layout.dailyButton.Q(a.c(0.0f));
            view.layout.bulbIcon.Q(a.e(0.0f));
            view.layout.panel.Q(a.e(0.0f));
            view.layout.amountLabel.Q(a.e(0.0f));
            view.layout.scrollPane.Q(a.e(0.0f));
        }
    }


    @Override
    public void playOpen() {
        // Input stays off while the sequence runs so taps cannot land on widgets mid-animation.
        view.layout.settingsButton.V0(Touchable.disabled);
        view.layout.dailyButton.V0(Touchable.disabled);
        view.layout.scrollPane.V0(Touchable.disabled);
        closeAction.c();
        view.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {

        view.layout.settingsButton.V0(Touchable.disabled);
        view.layout.dailyButton.V0(Touchable.disabled);
        view.layout.scrollPane.V0(Touchable.disabled);
        openAction.c();
        view.getFront().Q(openAction);

    }
};
