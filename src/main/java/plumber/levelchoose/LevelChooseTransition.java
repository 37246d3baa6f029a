package plumber.levelchoose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;

import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.util.Callback;
import app.view.effect.Effect;

/**
 * Effect for the level list screen; both sequences are built once in the constructor and reused on
 * every play.
 */
public class LevelChooseTransition extends Effect {
    public LevelChooseScreen screen;

    public LevelChooseTransition(final LevelChooseScreen screen) {
        this.screen = screen;

        // Captured once, after ChooseLevelLayout placed the label; the title is later moved back
        // to this value after being set to −200.
        final float titleX = screen.layout.titleLabel.o0();

        openAction = new k_2();

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.backButton.P0(0);
                screen.layout.levelScroll.Q(a.e(0));
                screen.layout.titleLabel.Y0(-200);
            }
        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.levelScroll.Q(a.d(0.6f, e_2.h));
                // offsetY is read when this step runs, not when the sequence is built, so
                // setOffset from onShow must happen before this step runs.
                screen.layout.levelScroll.U1(offsetY);
            }
        }, 0.3f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.titleLabel.Q(a.i(titleX, screen.layout.titleLabel.q0(), 0.35f, e_2.O));
                screen.layout.backButton.Q(a.n(1, 1, 0.4f, e_2.O));
            }
        }, 0.4f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Input returns only here; playOpen and playClose disable both widgets before
                // starting a sequence.
                screen.layout.backButton.V0(Touchable.enabled);
                screen.layout.levelScroll.V0(Touchable.enabled);
            }
        }, 0.1f));

        closeAction = new k_2();

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.titleLabel.Q(a.i(ScreenMetrics.getWidth() * 1.5f, screen.layout.titleLabel.q0(), 0.35f, e_2.N));
                screen.layout.levelScroll.Q(a.f(0.4f, e_2.h));
                screen.layout.backButton.Q(a.n(0, 0, 0.4f, e_2.N));
            }
        }, 0.5f));

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish is optional; with none set the sequence just ends.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));

    }

    @Override
    public void playOpen() {
        screen.layout.backButton.V0(Touchable.disabled);
        screen.layout.levelScroll.V0(Touchable.disabled);

        closeAction.c();
        screen.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {
        screen.layout.backButton.V0(Touchable.disabled);
        screen.layout.levelScroll.V0(Touchable.disabled);

        openAction.c();
        screen.getFront().Q(openAction);
    }

    /**
     * 0 until LevelChooseScreen.onShow sets it.
     */
    public float offsetY;

    public void setOffset(float offsetY) {
        this.offsetY = offsetY;
    }

}
