/*
 * Fades the plumber tutorial screen in and out with two reusable sequences that run on the
 * screen's back layer. Opening hides the back and front layers at once and fades both in. It then
 * re-enables the back button and starts the tutorial loop through onShown. Closing fades both
 * layers out, then runs the finish callback if set and stops the loop through onHidden.
 */
package app.ui.plumber.tutorial;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import app.screen.action.RunnableAction;
import app.view.effect.Effect;
import app.util.Callback;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public class PlumberTutorialTransition
extends Effect {
    public PlumberTutorialScreen screen;

    public PlumberTutorialTransition(final PlumberTutorialScreen plumberTutorialScreen) {
        this.screen = plumberTutorialScreen;
        this.openAction = new SequenceAction();
        this.openAction.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // A zero-length fade sets the alpha to zero at once, so the fade-in starts from
                // invisible.
                plumberTutorialScreen.getBack().addAction(Actions.fadeOut(0.0f));
                plumberTutorialScreen.getFront().addAction(Actions.fadeOut(0.0f));
            }
        }, 0.0f));
        this.openAction.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                plumberTutorialScreen.getBack().addAction(Actions.fadeIn(0.5f));
                plumberTutorialScreen.getFront().addAction(Actions.fadeIn(0.5f));
            }
        }, 0.5f));
        this.openAction.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                plumberTutorialScreen.layout.backButton.setTouchable(Touchable.enabled);
                plumberTutorialScreen.onShown();
            }
        }, 0.1f));
        this.closeAction = new SequenceAction();
        this.closeAction.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                plumberTutorialScreen.getBack().addAction(Actions.fadeOut(0.5f));
                plumberTutorialScreen.getFront().addAction(Actions.fadeOut(0.5f));
            }
        }, 0.5f));
        this.closeAction.addAction(new RunnableAction(new Callback(){

            @Override
            public void invoke() {
                // onFinish is optional. A null value is skipped, and onHidden still runs.
                if (onFinish != null) {
                    onFinish.invoke();
                }
                plumberTutorialScreen.onHidden();
            }
        }, 0.1f));
    }

    @Override
    public void playClose() {
        // The button is disabled for the whole transition; only the last step of openAction
        // enables it again.
        this.screen.layout.backButton.setTouchable(Touchable.disabled);
        this.closeAction.restart();
        this.screen.getBack().addAction(this.closeAction);
    }

    @Override
    public void playOpen() {
        this.screen.layout.backButton.setTouchable(Touchable.disabled);
        // restart resets the sequence so it can play again from the start after an earlier run.
        this.openAction.restart();
        this.screen.getBack().addAction(this.openAction);
    }
}
