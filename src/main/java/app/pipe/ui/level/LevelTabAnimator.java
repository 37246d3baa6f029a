package app.pipe.ui.level;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;
import app.screen.action.RunnableAction;
import app.screen2.ScreenMetrics;
import app.view.effect.Effect;
import app.util.Callback;

public class LevelTabAnimator extends Effect {

    public LevelChooseScreen screen;
    public float scrollOffset;

    public LevelTabAnimator(LevelChooseScreen screen) {
        this.screen = screen;
        // Captured at construction, so the open sequence always returns the title to the position
        // LevelChooseLayout set.
        float titleX = screen.layout.titleLabel.o0();
        openAction = new k_2();
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.backButton.P0(0);
                screen.layout.scrollPane.Q(a.e(0));
                // The title is moved to -200 here, and a later step brings it back to titleX.
                screen.layout.titleLabel.Y0(-200);
            }

        }, 0.2f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.scrollPane.Q(a.d(0.6f, e_2.h));
                // This reads the field when the step runs, not at construction, so the offset set
                // in onShow for the current group is used.
                screen.layout.scrollPane.U1(scrollOffset);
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
                // Only here does the open sequence give Touchable.enabled back to the controls
                // disabled in playOpen and playClose.
                screen.layout.backButton.V0(Touchable.enabled);
                screen.layout.scrollPane.V0(Touchable.enabled);
            }

        }, 0.1f));

        closeAction = new k_2();
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Sends the title to 1.5 times the screen width, a point right of the screen
                // whatever the title's own size.
                screen.layout.titleLabel.Q(a.i(ScreenMetrics.getWidth() * 1.5f, screen.layout.titleLabel.q0(), 0.35f, e_2.N));
                screen.layout.scrollPane.Q(a.f(0.4f, e_2.h));
                screen.layout.backButton.Q(a.n(0, 0, 0.4f, e_2.N));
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
        // mid-animation.
        screen.layout.backButton.V0(Touchable.disabled);
        screen.layout.scrollPane.V0(Touchable.disabled);
        closeAction.c();
        screen.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {
        screen.layout.backButton.V0(Touchable.disabled);
        screen.layout.scrollPane.V0(Touchable.disabled);
        openAction.c();
        screen.getFront().Q(openAction);
    }

    /**
     * Must be called before the open sequence reaches its second step, or the previous group's
     * offset is used.
     */
    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }
}
