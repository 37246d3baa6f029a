/*
 * A scene2d Stage whose root gets seven empty Group layers when it is constructed. Callers reach a
 * layer through its getter or public field and add actors to it, and the order in which the layers
 * join the root decides what draws over what.
 */
package app.screen2;

import com.badlogic.gdx.utils.viewport.Viewport;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class GameStage extends Stage
{
    public GameStage(Viewport viewport, SpriteBatch batch)
    {
        super(viewport, batch);

        initLayers();
    }

    public Group getLeftLayer()
    {
        return leftLayer;
    }

    public Group getRightLayer()
    {
        return rightLayer;
    }

    public Group getBackLayer()
    {
        return backLayer;
    }

    public Group getFrontLayer()
    {
        return frontLayer;
    }

    /**
     * Final because the constructor calls it. The root draws its children in the order they were
     * added, so backLayer draws first and popupLayer draws last, on top.
     */
    public final void initLayers()
    {
        backLayer = new Group();

        frontLayer = new Group();

        leftLayer = new Group();
        rightLayer = new Group();

        middleLayer = new Group();

        overlayLayer = new Group();
        popupLayer = new Group();

        addActor(backLayer);
        addActor(frontLayer);
        addActor(leftLayer);
        addActor(rightLayer);
        addActor(middleLayer);
        addActor(overlayLayer);
        addActor(popupLayer);
    }

    public Group leftLayer;
    public Group rightLayer;
    public Group middleLayer;
    public Group overlayLayer;
    public Group popupLayer;

    public Group backLayer;
    public Group frontLayer;
}
