package app.sylavio.groupchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

/**
 * Plays the group list's enter and leave animations. Both sequences are built once here and
 * rewound with c() before each run, so every replay starts from the first step.
 */
public class GroupChooseTransition extends Effect {
    public GroupChooseView view;

    public GroupChooseTransition(GroupChooseView view) {
        this.view = view;

        // The logo's resting x is read once, here, and the open sequence slides the logo back to
        // it. If the logo is moved after construction, it still returns to this stored value.
        float baseX = view.content.logo.o0();

        openAction = new k_2();

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.homeButton.P0(0);
                view.content.scrollPane.P0(0);
                // Parks the logo at minus its own n0() so it can slide in from the left to baseX.
                view.content.logo.Y0(-view.content.logo.n0());
            }
        }, 0.2F));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.scrollPane.Q(a.n(1, 1, 0.4F, e_2.O));
            }
        }, 0.3F));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.logo.Q(a.i(baseX, view.content.logo.q0(), 0.35F, e_2.O));
                view.content.homeButton.Q(a.n(1, 1, 0.4F, e_2.O));
            }
        }, 0.4F));

        // Last step: taps are allowed again only after the earlier steps have run, so nothing can
        // be pressed mid-animation.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.homeButton.V0(Touchable.enabled);
                view.content.scrollPane.V0(Touchable.enabled);
            }
        }, 0.1F));

        closeAction = new k_2();

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.content.logo.Q(a.i(ScreenMetrics.getWidth() + view.content.logo.n0(), view.content.logo.q0(), 0.35F, e_2.N));
                view.content.scrollPane.Q(a.n(0, 0, 0.3F, e_2.N));
                view.content.homeButton.Q(a.n(0, 0, 0.4F, e_2.N));
            }
        }, 0.5F));
        // Runs after the three moves are queued. A transition without a callback ends quietly.
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {

                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1F));
    }

    @Override
    public void playOpen() {

        // Input is switched off before either sequence starts. Only the open sequence's last step
        // switches it back on.
        view.content.homeButton.V0(Touchable.disabled);
        view.content.scrollPane.V0(Touchable.disabled);
        closeAction.c();
        view.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {

        view.content.homeButton.V0(Touchable.disabled);
        view.content.scrollPane.V0(Touchable.disabled);
        openAction.c();
        view.getFront().Q(openAction);
    }
}
