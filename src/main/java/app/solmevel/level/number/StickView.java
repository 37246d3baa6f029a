package app.solmevel.level.number;

import com.badlogic.gdx.math.Vector2;

import app.match.stick.control.MatchSlotData;
import app.match.stick.control.SolmeVelController;
import e.b.a.v.a.e_2;

public class StickView extends SolmeVelController {

    public MatchSlotData cachedBody;

    public StickView(e_2 spriteBatch) {
        // The sprite is added to the given parent at construction, before any slot data exists.
        spriteBatch.d1(matchSprite);
    }

    @Override
    public MatchSlotData findSlot() {
        // Built once on the first call; later moves of the sprite do not change the cached start
        // and end points.
        if (cachedBody == null) {
            cachedBody = new MatchSlotData();
            cachedBody.slot = this;
            cachedBody.startAngle = matchSprite.j0();
            cachedBody.endPoint = new Vector2(matchSprite.o0(), matchSprite.q0());
            cachedBody.startPoint = new Vector2(matchSprite.f0(), matchSprite.g0());
            cachedBody.endAngle = matchSprite.i0();
        }
        return cachedBody;
    }

    public void select() {
        matched = true;
        selected = true;
        matchSprite.setRegionNamed("solmeVel/matchSlot");
    }
}
