package app.plumber.groupchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import e.b.a.t.e_2;
import e.b.a.v.a.h.k_2;

public class ShowTransition extends Effect{
    public GroupChooseScreen screen;

    public ShowTransition(final GroupChooseScreen screen) {
        this.screen = screen;
        // The logo's laid-out position is captured before any step moves it, so the slide-in
        // returns it there.
        final float logoX = screen.content.logo.o0();
        openAction = new k_2();
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // These P0(0) calls pair with the n(1,1,...) actions queued in the later steps.
                screen.content.homeIcon.P0(0);
                screen.content.scrollPane.P0(0);
                //kéo logo ra khỏi màn hình
                screen.content.logo.Y0(-screen.content.logo.n0());
            }
        },0.2f));


        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.content.scrollPane.Q(
                        e.b.a.v.a.h.a.n(1,1,0.4f,e_2.O));
            }
        },0.3f));



        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.content.logo.Q(
                        e.b.a.v.a.h.a.i(logoX, screen.content.logo.q0(), 0.35f, e_2.O));
                screen.content.homeIcon.Q(
                        e.b.a.v.a.h.a.n(1,1,0.4f,e_2.O));
            }
        },0.4f));

        // Touch comes back only in this last step, after the other steps have run.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.content.homeIcon.V0(Touchable.enabled);
                screen.content.scrollPane.V0(Touchable.enabled);

            }
        },0.1f));

        closeAction = new k_2();
        // The logo goes past the right edge by the screen width plus n0(), while the pane and icon
        // get n(0,0,...).
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.content.logo.Q(e.b.a.v.a.h.a.i(ScreenMetrics.getWidth() + screen.content.logo.n0(),
                        screen.content.logo.q0(), 0.35f, e_2.N));
                screen.content.scrollPane.Q(
                        e.b.a.v.a.h.a.n(0,0,0.3f,e_2.N));
                screen.content.homeIcon.Q(e.b.a.v.a.h.a.n(0,0,0.4f, e_2.N));
            }
        },0.5f));

        // onFinish is optional. It runs only after the steps above have run.
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                if (onFinish != null)
                    onFinish.invoke();
            }
        },0.1f));
    }

    @Override
    public void playOpen () {
        screen.content.homeIcon.V0(Touchable.disabled);
        screen.content.scrollPane.V0(Touchable.disabled);

        closeAction.c();
        screen.getFront().Q(closeAction);
    }

    @Override
    public void playClose () {
        screen.content.homeIcon.V0(Touchable.disabled);
        screen.content.scrollPane.V0(Touchable.disabled);

        openAction.c();
        screen.getFront().Q(openAction);
    }
}
