package e.b.a.v.a;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/* Alias of a libGDX 1.11.0 class under the obfuscated name the project calls it by; hands on to the real one. */
public class g_2 extends Stage {
    public g_2(Viewport viewport, e.b.a.r.n.a batch) {
        super(viewport, batch);
    }

    /** addActor */
    public void P(b_2 actor) {
        addActor((Actor) actor);
    }

    /** act */
    public void N(float delta) {
        act(delta);
    }

    /** draw */
    public void X() {
        draw();
    }
}
