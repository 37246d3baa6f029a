package app.navigation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import e.b.a.r.b_2;
import e.b.a.v.a.e_2;
import e.b.a.v.a.g_2;

import app.asset.TextureAssets;
import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;
import app.update.Activatable;
import app.update.UpdateRegistry;
import app.util.Callback;

/**
 * Singleton full-screen overlay that fades to black then back in to mask screen transitions.
 */
public class ScreenFader extends Activatable {

    private static ScreenFader instance;

    /**
     * Returns the shared instance, creating it on first call.
     *
     * @return the singleton {@link ScreenFader}
     */
    public static ScreenFader getInstance() {
        if (instance == null) {
            instance = new ScreenFader();
        }

        return instance;
    }

    /**
     * Order of use is FADE_IN, WAIT, FADE_OUT, then IDLE. The numeric values do not follow that
     * order, so compare states only by equality.
     */
    private static final int S_IDLE = 0;
    private static final int S_FADE_IN = 1;
    private static final int S_FADE_OUT = 3;
    private static final int S_WAIT = 2;

    private int state = S_IDLE;
    /**
     * fadeDuration times both the ramp to black and the ramp back. holdDuration times the
     * hold at full black. One transition therefore takes 0.3 + 0.4 + 0.3 = 1.0 s of scaled time.
     */
    private float fadeDuration = 0.3f;
    private float holdDuration = 0.4f;
    private float elapsed = 0;

    private e_2 root;
    private RegionWidget overlay;

    private Callback[] callbacks;

    private ScreenFader() {
        root = new e_2();

        overlay = new RegionWidget(TextureAssets.getNinePatch("ui/dummy"));
        overlay.l(new b_2(0, 0, 0, 1));
        overlay.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        root.d1(overlay);

        // Active from construction, so onUpdate runs every frame even when idle. elapsed keeps
        // growing then, but every transition and start reset it.
        setActive(true);
    }

    /**
     * Updates the fade animation state each frame.
     */
    @Override
    public void onUpdate() {
        elapsed += UpdateRegistry.scaledDelta;
        switch (state) {
            case S_FADE_IN:
                float alpha = e.b.a.t.e_2.h.b(0.0f, 1.0f, elapsed / fadeDuration);
                b_2 color = overlay.M();
                ((Color) color).a = alpha;
                overlay.l(color);

                if (elapsed >= fadeDuration) {
                    state = S_WAIT;
                    elapsed = 0;
                    // Callbacks fire once, on the frame the overlay reaches full black, so the
                    // screen swap happens while hidden.
                    for (Callback callback : callbacks) {
                        if (callback != null) {
                            callback.invoke();
                        }
                    }
                }
                break;
            case S_FADE_OUT:
                alpha = e.b.a.t.e_2.h.b(1.0f, 0.0f, elapsed / fadeDuration);
                color = overlay.M();
                ((Color) color).a = alpha;
                overlay.l(color);

                if (elapsed >= fadeDuration) {
                    state = S_IDLE;
                    elapsed = 0;
                    // Touch is released only after the fade back completes. start enables it, so
                    // input under the overlay is blocked for the whole transition.
                    root.V0(Touchable.disabled);
                }
                break;
            case S_WAIT:
                color = overlay.M();
                ((Color) color).a = 1f;
                overlay.l(color);

                if (elapsed >= holdDuration) {
                    state = S_FADE_OUT;
                    elapsed = 0;
                }
                break;
        }
    }

    /**
     * Adds the fader overlay actor to the given stage.
     *
     * @param stage the stage to attach the fader to
     */
    public void attachTo(g_2 stage) {
        stage.P(root);
    }

    /**
     * Starts the fade-in/out sequence, invoking the provided callbacks when the fade-in completes.
     *
     * @param callbacks callbacks to invoke at the mid-point of the fade
     */
    public void start(Callback[] callbacks) {
        this.callbacks = callbacks;
        // Calling start mid-transition restarts from FADE_IN at zero and replaces the pending
        // callbacks.
        root.V0(Touchable.enabled);
        elapsed = 0;
        state = S_FADE_IN;
    }

}
