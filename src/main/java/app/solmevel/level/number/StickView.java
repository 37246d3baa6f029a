package app.solmevel.level.number;

import com.badlogic.gdx.math.Vector2;

import app.match.stick.control.MatchSlotData;
import app.match.stick.control.SolmeVelController;
import e.b.a.v.a.e_2;

public class StickView extends SolmeVelController {

    public MatchSlotData cachedSlot;

    public StickView(e_2 group) {
        // The sprite is added to the given parent at construction, before any slot data exists.
        group.d1(matchSprite);
    }

    @Override
    public MatchSlotData findSlot() {
        // Built once on the first call; later moves of the sprite do not change the cached start
        // and end points.
        if (cachedSlot == null) {
            cachedSlot = new MatchSlotData();
            cachedSlot.slot = this;
            cachedSlot.scale = matchSprite.j0();
            cachedSlot.position = new Vector2(matchSprite.o0(), matchSprite.q0());
            cachedSlot.origin = new Vector2(matchSprite.f0(), matchSprite.g0());
            cachedSlot.rotation = matchSprite.i0();
        }
        return cachedSlot;
    }

    public void select() {
        matched = true;
        selected = true;
        matchSprite.setRegionNamed("solmeVel/matchSlot");
    }
}
