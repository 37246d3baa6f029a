package app.match.stick.control;

import com.badlogic.gdx.math.Vector2;

/**
 * Layout that a stick takes on inside one slot, plus the controller that owns that slot.
 */
public class MatchSlotData {

    // The position and angle of a stick when it is within a slot

    public Vector2 position;
    public float rotation;

    // The origin and scale of a stick when it is within a slot

    public Vector2 origin;
    public float scale;

    // Slot handle

    public SolmeVelController slot;
}
