package app.screen2;

import com.badlogic.gdx.utils.viewport.Viewport;

import e.b.a.v.a.e_2;
import e.b.a.v.a.g_2;

public class GameStage extends g_2
{
    public GameStage(Viewport viewport, e.b.a.r.n.a batch)
    {
        super(viewport, batch);

        initLayers();
    }

    public e_2 getLeftLayer()
    {
        return leftLayer;
    }

    public e_2 getRightLayer()
    {
        return rightLayer;
    }

    public e_2 getBackLayer()
    {
        return backLayer;
    }

    public e_2 getFrontLayer()
    {
        return frontLayer;
    }

    /**
     * Final because the constructor calls it, and an override would run before the subclass's own
     * fields are set. middleLayer, overlayLayer and popupLayer have no getters and are reached
     * through their fields.
     */
    public final void initLayers()
    {
        backLayer = new e_2();

        frontLayer = new e_2();

        leftLayer = new e_2();
        rightLayer = new e_2();

        middleLayer = new e_2();

        overlayLayer = new e_2();
        popupLayer = new e_2();

        P(backLayer);
        P(frontLayer);
        P(leftLayer);
        P(rightLayer);
        P(middleLayer);
        P(overlayLayer);
        P(popupLayer);
    }

    public e_2 leftLayer;
    public e_2 rightLayer;
    public e_2 middleLayer;
    public e_2 overlayLayer;
    public e_2 popupLayer;

    public e_2 backLayer;
    public e_2 frontLayer;
}
