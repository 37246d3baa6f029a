/*
 * Fades the tutorial screen's back and front layers in on open and out on close, as the Effect
 * that SylaVioTutorialScreen stores in its effect field. The constructor builds both sequences
 * once, and playOpen or playClose restarts one and attaches it to screen.getBack(). The back
 * button is disabled when either one starts. The open sequence re-enables it and then calls
 * screen.onShown(), which starts the looping hand animation, while the close sequence ends with
 * onFinish and screen.onHidden().
 */
package app.sylavio.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.view.effect.Effect;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class HandTutorialPanel extends Effect {

    public SylaVioTutorialScreen screen;

    public HandTutorialPanel(final SylaVioTutorialScreen screen) {
        this.screen = screen;

        openAction = new SequenceAction();

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // Zero-length fades make both layers fully transparent at once, so the fade-in
                // that follows always starts from alpha 0, even if the screen was left visible.
                screen.getBack().addAction(Actions.fadeOut(0));
                screen.getFront().addAction(Actions.fadeOut(0));
            }
        }, 0f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.getBack().addAction(Actions.fadeIn(0.5f));
                screen.getFront().addAction(Actions.fadeIn(0.5f));
            }
        }, 0.5f));

        openAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // The button becomes touchable again only in this last step, after the fade-in
                // step, so it cannot be pressed while the layers are still fading.
                screen.layout.backButton.setTouchable(Touchable.enabled);
                screen.onShown();
            }
        }, 0.1f));

        closeAction = new SequenceAction();

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                screen.getBack().addAction(Actions.fadeOut(0.5f));
                screen.getFront().addAction(Actions.fadeOut(0.5f));
            }
        }, 0.5f));

        closeAction.addAction(new RunnableAction(new Callback() {
            @Override
            public void invoke() {
                // onFinish may be unset. The check lets closeAction run without a listener, and
                // screen.onHidden() still runs afterwards.
                if (onFinish != null) {
                    onFinish.invoke();
                }
                screen.onHidden();
            }
        }, 0.1f));
    }

    @Override
    public void playClose() {
        screen.layout.backButton.setTouchable(Touchable.disabled);

        // The same sequence instance is reused on every call; restart() resets it and its child
        // actions so a finished run plays from the first step again.
        closeAction.restart();
        screen.getBack().addAction(closeAction);
    }

    @Override
    public void playOpen() {
        screen.layout.backButton.setTouchable(Touchable.disabled);

        openAction.restart();
        screen.getBack().addAction(openAction);
    }
}
