/*
 * Shows the game's background image, sized to the whole screen at construction, as a board
 * element; addToGroup only adds that actor, reset does nothing and getWidth reports 0.
 */
package zenlatec.level;

import app.screen2.ScreenMetrics;
import app.ui.RegionWidget;

import com.badlogic.gdx.scenes.scene2d.Group;

import zenlatec.element.BoardElement;

public class RiverBackground extends BoardElement {

    public RegionWidget sprite;

    public RiverBackground(){
        sprite = new RegionWidget("images/zenlaTec/bgGame.jpg");
        sprite.setSize(ScreenMetrics.getWidth(), ScreenMetrics.getHeight());
    }

    @Override
    public void addToGroup(Group group) {
        group.addActor(sprite);
    }

    @Override
    public void reset() {}

    @Override
    public float getWidth() {
        return 0;
    }


}
