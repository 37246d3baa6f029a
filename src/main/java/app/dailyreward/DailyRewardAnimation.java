package app.dailyreward;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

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
        // Steps read screen.panel when they run, so the panel must be built before playOpen or
        // playClose is called.
        this.screen = screen;
        // Built once and replayed on every open.
        openAction = new k_2();
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The first step puts every part into its starting state before anything animates.
                screen.panel.backButton.P0(0);

                // Opening hides items with resetAlpha and later reveals them with fadeOut. Closing
                // uses fadeIn, the same action resetAlpha uses. Keep these pairings together when
                // changing DailyRewardItem.
                for (DailyRewardItem item : screen.panel.items) {
                    item.resetAlpha();
                }

                screen.panel.title.P0(0);
                screen.panel.headerLabel.Q(a.e(0));
                // The background starts one screen height below the view. The next step brings it
                // to 0, 0.
                screen.panel.background.Z0(ScreenMetrics.getHeight() * -1);
                screen.panel.totalLabel.Q(a.e(0));
                screen.panel.bulbIcon.Q(a.e(0));
                screen.panel.panelFrame.Q(a.e(0));
            }
        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.background.Q(a.i(0, 0, 0.4f, e_2.j));
            }
        }, 0.5f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.title.Q(a.n(1, 1, 0.4f, e_2.O));
            }
        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.headerLabel.Q(a.c(0.2f));
                for (DailyRewardItem item : screen.panel.items) {
                    item.fadeOut();
                }
            }
        }, 0.1f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.panel.backButton.Q(a.n(1, 1, 0.4f, e_2.O));
                screen.panel.totalLabel.Q(a.c(0.3f));
                screen.panel.bulbIcon.Q(a.c(0.3f));
                screen.panel.panelFrame.Q(a.c(0.3f));
            }
        }, 0.4f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The back button becomes touchable only in the final open step. playOpen and
                // playClose disable it first, so it cannot be pressed mid-animation.
                screen.panel.backButton.V0(Touchable.enabled);
            }
        }, 0.1f));

        closeAction = new k_2();
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                for (DailyRewardItem item : screen.panel.items) {
                    item.fadeIn();
                }
                // Slides the background down by its own height, the reverse of the open step.
                screen.panel.background.Q(a.i(0, screen.panel.background.d0() * -1, 0.4f, e_2.h));
                screen.panel.backButton.Q(a.n(0, 0, 0.4f, e_2.N));
                screen.panel.headerLabel.Q(a.e(0.2f));
                screen.panel.title.Q(a.n(0, 0, 0.4f, e_2.N));
                screen.panel.totalLabel.Q(a.e(0.3f));
                screen.panel.bulbIcon.Q(a.e(0.3f));
                screen.panel.panelFrame.Q(a.e(0.3f));
            }
        }, 0.5f));

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish is optional and runs only after all close actions have been started.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));
    }

    /**
     * Disables the back button and runs the open animation when the view is entering (ViewManager
     * calls playClose on the view it shows).
     */
    @Override
    public void playClose() {
        screen.panel.backButton.V0(Touchable.disabled);
        // The same sequence object is reused each time, and c() is called on it before it is added
        // again.
        openAction.c();
        screen.getFront().Q(openAction);
    }

    /**
     * Disables the back button and runs the close animation when the view is exiting (playWith
     * calls playOpen on the view that leaves); the close animation ends with onFinish.
     */
    @Override
    public void playOpen() {
        screen.panel.backButton.V0(Touchable.disabled);
        closeAction.c();
        screen.getFront().Q(closeAction);
    }

}
