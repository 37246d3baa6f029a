package app.sylavio.levelchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;
import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

/**
 * Plays the level list's enter and leave animations. The scroll target is supplied by the view
 * before each show.
 */
public class LevelChooseTransition extends Effect {

    /**
     * Read when the second open step runs, not at construction, so the value set in onShow is the
     * one used.
     */
    public float scrollOffset;
    public LevelChooseView view;

    public LevelChooseTransition(final LevelChooseView view) {
        this.view = view;

        // The title's resting x is taken once. The open sequence parks the title at -200 and
        // slides it back to this value.
        final float titleX = view.layout.titleLabel.o0();

        openAction = new k_2();

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.backButton.P0(0);
                view.layout.scrollList.Q(a.e(0));
                view.layout.titleLabel.Y0(-200);
            }
        }, 0.2F));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.scrollList.Q(a.d(0.6F, e_2.h));
                view.layout.scrollList.U1(scrollOffset);
            }
        }, 0.3F));
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.titleLabel.Q(a.i(titleX, view.layout.titleLabel.q0(), 0.35F, e_2.O));
                view.layout.backButton.Q(a.n(1, 1, 0.4F, e_2.O));
            }
        }, 0.4F));
        // Input returns only at the end of the sequence. playOpen and playClose switch it off
        // before starting.
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.backButton.V0(Touchable.enabled);
                view.layout.scrollList.V0(Touchable.enabled);
            }
        }, 0.1F));

        closeAction = new k_2();

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.layout.titleLabel.Q(a.i(ScreenMetrics.getWidth() * 1.5F, view.layout.titleLabel.q0(), 0.35F, e_2.N));
                view.layout.scrollList.Q(a.f(0.4F, e_2.h));
                view.layout.backButton.Q(a.n(0, 0, 0.4F, e_2.N));
            }
        }, 0.5F));
        // Fires after the leave moves are queued. It is skipped when no callback was given.
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {

                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1F));
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void playOpen() {
        view.layout.backButton.V0(Touchable.disabled);
        view.layout.scrollList.V0(Touchable.disabled);
        // Rewinds the prebuilt sequence so a repeated run starts from its first step.
        closeAction.c();
        view.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {
        view.layout.backButton.V0(Touchable.disabled);
        view.layout.scrollList.V0(Touchable.disabled);
        openAction.c();
        view.getFront().Q(openAction);
    }
}
