package app.home;

import com.badlogic.gdx.utils.viewport.Viewport;

import e.b.a.v.a.g_2;

import app.screen2.ScreenMetrics;
import app.shader.FlowMapEffect;
import app.ui.EffectWidget;

/**
 * Root stage for the home (main-menu) screen; displays the animated flow-map background.
 */
public class HomeStage extends g_2 {

    /**
     * Constructs the home stage and adds the background widget with a flow-map shader effect.
     *
     * @param viewport      the viewport
     * @param spriteBatch   the sprite batch
     */
    public HomeStage(Viewport viewport, e.b.a.r.n.a spriteBatch) {
        super(viewport, spriteBatch);

        FlowMapEffect fx = new FlowMapEffect();
        EffectWidget bg = new EffectWidget("images/bgHome.jpg");
        // Sized once to the screen metrics at construction.
        bg.T0(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        bg.setEffect(fx);
        // These can follow setEffect because apply reads the fields on every draw.
        fx.setSpeed(3);
        fx.setFrame(6);
        // Added as the stage's first actor.
        P(bg);
    }

}
