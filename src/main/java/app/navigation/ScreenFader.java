package app.navigation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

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

    private Group root;
    private RegionWidget overlay;

    private Callback[] callbacks;

    private ScreenFader() {
        root = new Group();

        overlay = new RegionWidget(TextureAssets.getNinePatch("ui/dummy"));
        overlay.setColor(new Color(0, 0, 0, 1));
        overlay.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        root.addActor(overlay);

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
                float alpha = Interpolation.slowFast.apply(0.0f, 1.0f, elapsed / fadeDuration);
                Color color = overlay.getColor();
                color.a = alpha;
                overlay.setColor(color);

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
                alpha = Interpolation.slowFast.apply(1.0f, 0.0f, elapsed / fadeDuration);
                color = overlay.getColor();
                color.a = alpha;
                overlay.setColor(color);

                if (elapsed >= fadeDuration) {
                    state = S_IDLE;
                    elapsed = 0;
                    // Touch is released only after the fade back completes. start enables it, so
                    // input under the overlay is blocked for the whole transition.
                    root.setTouchable(Touchable.disabled);
                }
                break;
            case S_WAIT:
                color = overlay.getColor();
                color.a = 1f;
                overlay.setColor(color);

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
    public void attachTo(Stage stage) {
        stage.addActor(root);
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
        root.setTouchable(Touchable.enabled);
        elapsed = 0;
        state = S_FADE_IN;
    }

}
