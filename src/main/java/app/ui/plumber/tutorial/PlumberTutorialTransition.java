package app.ui.plumber.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.view.effect.Effect;
import app.util.Callback;
import e.b.a.v.a.h.k_2;

/**
 * Transition with an open and a close sequence. Both start with backButton input disabled.
 */
public class PlumberTutorialTransition
extends Effect {
    public PlumberTutorialScreen screen;

    /**
     * The screen's layout must already exist, because playOpen and playClose reach backButton
     * through it.
     */
    public PlumberTutorialTransition(final PlumberTutorialScreen plumberTutorialScreen) {
        this.screen = plumberTutorialScreen;
        this.openAction = new k_2();
        this.openAction.g(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                plumberTutorialScreen.getFront().Q(e.b.a.v.a.h.a.e(0.0f));
                plumberTutorialScreen.getBack().Q(e.b.a.v.a.h.a.e(0.0f));
            }
        }, 0.0f));
        this.openAction.g(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                plumberTutorialScreen.getFront().Q(e.b.a.v.a.h.a.c(0.5f));
                plumberTutorialScreen.getBack().Q(e.b.a.v.a.h.a.c(0.5f));
            }
        }, 0.5f));
        this.openAction.g(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // Only openAction's final step turns button input back on. closeAction never does.
                plumberTutorialScreen.layout.backButton.V0(Touchable.enabled);
                plumberTutorialScreen.onHide();
            }
        }, 0.1f));
        this.closeAction = new k_2();
        this.closeAction.g(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                plumberTutorialScreen.getFront().Q(e.b.a.v.a.h.a.e(0.5f));
                plumberTutorialScreen.getBack().Q(e.b.a.v.a.h.a.e(0.5f));
            }
        }, 0.5f));
        this.closeAction.g(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // onFinish is optional. A null value is skipped, and onEnter still runs.
                if (onFinish != null) {
                    onFinish.invoke();
                }
                plumberTutorialScreen.onEnter();
            }
        }, 0.1f));
    }

    @Override
    public void playOpen() {
        // The button stays disabled until openAction's last step runs.
        this.screen.layout.backButton.V0(Touchable.disabled);
        this.closeAction.c();
        this.screen.getFront().Q(this.closeAction);
    }

    @Override
    public void playClose() {
        this.screen.layout.backButton.V0(Touchable.disabled);
        this.openAction.c();
        this.screen.getFront().Q(this.openAction);
    }
}
