package app.sylavio.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.view.effect.Effect;
import app.util.Callback;
import e.b.a.v.a.h.k_2;

/**
 * Transition effect whose two sequences are built once in the constructor and reused by every
 * playOpen and playClose.
 */
public class HandTutorialPanel extends Effect {

    public SylaVioTutorialScreen screen;

    public HandTutorialPanel(final SylaVioTutorialScreen screen) {
        this.screen = screen;

        openAction = new k_2();

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.getFront().Q(e.b.a.v.a.h.a.e(0));
                screen.getBack().Q(e.b.a.v.a.h.a.e(0));
            }
        }, 0f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.getFront().Q(e.b.a.v.a.h.a.c(0.5f));
                screen.getBack().Q(e.b.a.v.a.h.a.c(0.5f));
            }
        }, 0.5f));

        openAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.layout.backButton.V0(Touchable.enabled);
                screen.onHide();
            }
        }, 0.1f));

        closeAction = new k_2();

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.getFront().Q(e.b.a.v.a.h.a.e(0.5f));
                screen.getBack().Q(e.b.a.v.a.h.a.e(0.5f));
            }
        }, 0.5f));

        closeAction.g(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish may be unset. The check lets closeAction run without a listener, and
                // screen.onEnter() still runs afterwards.
                if (onFinish != null) {
                    onFinish.invoke();
                }
                screen.onEnter();
            }
        }, 0.1f));
    }

    @Override
    public void playOpen() {
        // The back button is disabled before either sequence starts. Only the last step of
        // openAction sets it back to enabled.
        screen.layout.backButton.V0(Touchable.disabled);

        closeAction.c();
        screen.getFront().Q(closeAction);
    }

    @Override
    public void playClose() {
        screen.layout.backButton.V0(Touchable.disabled);

        openAction.c();
        screen.getFront().Q(openAction);
    }
}
