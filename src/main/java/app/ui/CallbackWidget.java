/*
 * Makes a drawn region or nine-patch tappable. Both constructors attach one ClickListener, and
 * that listener calls the callback field on each tap. act passes the frame's delta on to onTick
 * once the usual actions have run. The listener is kept in tapListener so setCallback can add that
 * same object back if the widget's listeners were cleared.
 */
package app.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import app.util.Callback;

/**
 * A RegionWidget that runs its callback when tapped, and onTick every frame it acts.
 */
public class CallbackWidget extends RegionWidget {
    public Callback callback;
    private ClickListener tapListener;

    public CallbackWidget(String regionName) {
        super(regionName);
        listenForTaps();
    }

    public CallbackWidget(NinePatch ninePatch) {
        super(ninePatch);
        listenForTaps();
    }

    private void listenForTaps() {
        addListener(tapListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The field is read at tap time, so a callback set after construction is used;
                // with none, a tap does nothing.
                if (callback != null) callback.invoke();
            }
        });
    }

    /** A pooled widget loses its listeners when released; the next callback listens again. */
    public void setCallback(Callback callback) {
        this.callback = callback;
        // contains compares by identity (true), so the listener is never added twice.
        if (!getListeners().contains(tapListener, true)) addListener(tapListener);
    }

    /** Lets taps through (true) or not (false). */
    public void r1(boolean enabled) {
        setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
    }

    public void onTick(float delta) {
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        onTick(delta);
    }
}
