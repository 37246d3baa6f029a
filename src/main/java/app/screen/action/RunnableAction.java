/*
 * Runs the callback once when the action begins, then idles for the given duration so that later
 * sequenced actions wait.
 */
package app.screen.action;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import app.util.Callback;

public class RunnableAction extends TemporalAction {

    public Callback callback;

    public RunnableAction(Callback callback, float duration) {
        super(duration);
        this.callback = callback;
    }

    @Override
    public void begin() {
        callback.invoke();
    }

    @Override
    public void update(float percent) {

    }
}
