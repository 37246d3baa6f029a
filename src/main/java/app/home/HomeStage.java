package app.home;

import com.badlogic.gdx.utils.viewport.Viewport;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

import app.screen2.ScreenMetrics;
import app.shader.FlowMapEffect;
import app.ui.EffectWidget;

/**
 * Root stage for the home (main-menu) screen; displays the animated flow-map background.
 */
public class HomeStage extends Stage {

    /**
     * Constructs the home stage and adds the background widget with a flow-map shader effect.
     *
     * @param viewport      the viewport
     * @param spriteBatch   the sprite batch
     */
    public HomeStage(Viewport viewport, SpriteBatch spriteBatch) {
        super(viewport, spriteBatch);

        FlowMapEffect fx = new FlowMapEffect();
        EffectWidget bg = new EffectWidget("images/bgHome.jpg");
        // Sized once to the screen metrics at construction.
        bg.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
        bg.setEffect(fx);
        // These can follow setEffect because apply reads the fields on every draw.
        fx.setSpeed(3);
        fx.setFrame(6);
        // Added as the stage's first actor.
        addActor(bg);
    }

}
