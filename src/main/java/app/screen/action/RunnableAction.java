package app.screen.action;

import e.b.a.v.a.h.l_2;

import app.util.Callback;

public class RunnableAction extends l_2 {

    public Callback callback;

    public RunnableAction(Callback callback, float duration) {
        super(duration);
        this.callback = callback;
    }

    /**
     * callback must be non-null when g() runs. k ignores progress, so duration changes no state
     * here.
     */
    @Override
    public void g() {
        callback.invoke();
    }

    @Override
    public void k(float percent) {

    }
}
