/*
 * Wraps a match sprite added to a scene group, records the sprite's placement once as slot data,
 * and can mark itself matched and selected.
 */
package app.solmevel.level.number;

import com.badlogic.gdx.math.Vector2;

import app.match.stick.control.MatchSlotData;
import app.match.stick.control.SolmeVelController;
import com.badlogic.gdx.scenes.scene2d.Group;

public class StickView extends SolmeVelController {

    public MatchSlotData cachedSlot;

    public StickView(Group group) {
        group.addActor(matchSprite);
    }

    @Override
    public MatchSlotData findSlot() {
        // The snapshot is taken on the first call only, so later moves, turns or rescales of the
        // sprite are not reflected in the returned data.
        if (cachedSlot == null) {
            cachedSlot = new MatchSlotData();
            cachedSlot.slot = this;
            cachedSlot.scale = matchSprite.getScaleX();
            cachedSlot.position = new Vector2(matchSprite.getX(), matchSprite.getY());
            cachedSlot.origin = new Vector2(matchSprite.getOriginX(), matchSprite.getOriginY());
            cachedSlot.rotation = matchSprite.getRotation();
        }
        return cachedSlot;
    }

    public void select() {
        matched = true;
        selected = true;
        matchSprite.setRegionNamed("solmeVel/matchSlot");
    }
}
