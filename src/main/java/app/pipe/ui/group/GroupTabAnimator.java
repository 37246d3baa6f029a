package app.pipe.ui.group;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;
import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.view.effect.Effect;
import app.util.Callback;

public class GroupTabAnimator extends Effect {

    public GroupChooseScreen screen;

    public GroupTabAnimator(GroupChooseScreen screen) {
        this.screen = screen;
        // Captured before any step runs, so the step that brings the logo back uses the position
        // set by GroupTabList rather than the off-screen one.
        float logoX = screen.tabList.logo.o0();
        openAction = new k_2();
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.tabList.homeButton.P0(0);
                screen.tabList.scrollPane.P0(0);
                // The logo is moved to minus its own n0() here, and a later step returns it to
                // logoX.
                screen.tabList.logo.Y0(-screen.tabList.logo.n0());
            }

        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.tabList.scrollPane.Q(a.n(1, 1, 0.4f, e_2.O));
            }

        }, 0.3f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.tabList.logo.Q(a.i(logoX, screen.tabList.logo.q0(), 0.35f, e_2.O));
                screen.tabList.homeButton.Q(a.n(1, 1, 0.4f, e_2.O));
            }

        }, 0.4f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // This is the only place the open sequence gives Touchable.enabled back to the
                // controls disabled in playOpen and playClose.
                screen.tabList.homeButton.V0(Touchable.enabled);
                screen.tabList.scrollPane.V0(Touchable.enabled);
            }

        }, 0.1f));

        closeAction = new k_2();
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.tabList.logo.Q(a.i(ScreenMetrics.getWidth() + screen.tabList.logo.n0(), screen.tabList.logo.q0(), 0.35f, e_2.N));
                screen.tabList.scrollPane.Q(a.n(0, 0, 0.3f, e_2.N));
                screen.tabList.homeButton.Q(a.n(0, 0, 0.4f, e_2.N));
            }

        }, 0.5f));


        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish may be null, and then the close sequence just ends.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }

        }, 0.1f));

    }

    @Override
    public void playOpen() {
        // Both controls get Touchable.disabled before a sequence is queued, so taps cannot land
        // while it runs.
        screen.tabList.homeButton.V0(Touchable.disabled);
        screen.tabList.scrollPane.V0(Touchable.disabled);
        closeAction.c();
        screen.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {
        screen.tabList.homeButton.V0(Touchable.disabled);
        screen.tabList.scrollPane.V0(Touchable.disabled);
        openAction.c();
        screen.getFront().Q(openAction);
    }
}
