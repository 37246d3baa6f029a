package app.match.level.choose;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.util.Callback;
import app.view.effect.Effect;

import e.b.a.t.e_2;
import e.b.a.v.a.h.a;
import e.b.a.v.a.h.k_2;
import app.screen.action.RunnableAction;

/**
 * Open and close sequences for the level picker. Each step is a RunnableAction with a value after
 * its callback, and the steps run in the order they are added.
 */
public class LevelChooseAnimator extends Effect {

    // ===============================
    // Fields
    // ===============================

    public LevelChooseView view;

    /**
     * Set by LevelChooseView.onShow. It is read in the second open step, so it must be set before
     * that step runs.
     */
    public float scrollOffset;

    public LevelChooseAnimator(LevelChooseView view) {
        this.view = view;

        // Built once and reused. c() is called on a sequence each time before it is added to the
        // view again.
        openAction = new k_2();

        // 1. Prepare state
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Scales are zeroed here so the later steps can grow them back to 1.
                view.header.backButton.P0(0f);
                view.header.levelScroll.addAction(a.e(0f));
                view.header.levelNumberLabel.addAction(a.e(0f));
                view.header.titleImage.P0(0f);
            }
        }, 0.2f));

        // 2. Show list
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.header.levelScroll.addAction(a.d(0.6f, e_2.h));
                view.header.levelScroll.setScrollX(scrollOffset);
            }
        }, 0.3f));

        // 3. Reveal labels & buttons
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.header.levelNumberLabel.addAction(a.c(0.5f));
                view.header.titleImage.addAction(a.n(1f, 1f, 0.4f, e_2.O));
                view.header.backButton.addAction(a.n(1f, 1f, 0.4f, e_2.O));
            }
        }, 0.4f));

        // 4. Enable interactions
        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Touch is enabled only after everything has animated in. Both play methods
                // disable touch before starting.
                view.header.backButton.setTouchable(Touchable.enabled);
                view.header.levelScroll.setTouchable(Touchable.enabled);
            }
        }, 0.1f));

        // ------------------------------------
        // CLOSE SEQUENCE
        // ------------------------------------

        closeAction = new k_2();

        // 1. Hide labels and scroll
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                view.header.levelNumberLabel.addAction(a.e(0.4f));
                view.header.titleImage.addAction(a.n(0f, 0f, 0.3f, e_2.N));
                view.header.levelScroll.addAction(a.f(0.4f, e_2.h));
                view.header.backButton.addAction(a.n(0f, 0f, 0.4f, e_2.N));
            }
        }, 0.5f));

        // 2. Invoke close callback
        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish is optional, and a null value is skipped.
                if (onFinish != null) {
                    onFinish.invoke();
                }
            }
        }, 0.1f));
    }

    @Override
    public void playOpen() {
        // Input stays off until a sequence turns it back on. The close sequence never does.
        view.header.backButton.setTouchable(Touchable.disabled);
        view.header.levelScroll.setTouchable(Touchable.disabled);

        closeAction.c();
        view.getFront().addAction(closeAction);
    }

    @Override
    public void playClose() {
        view.header.backButton.setTouchable(Touchable.disabled);
        view.header.levelScroll.setTouchable(Touchable.disabled);

        openAction.c();
        view.getFront().addAction(openAction);
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }
}
