package app.screen.action;

import com.badlogic.gdx.utils.Null;

import e.b.a.t.e_2;

public class ActionFactory {

    /**
     * interpolation may be null. The action comes from a(PositionAction.class) rather than a
     * constructor.
     */
    public static PositionAction create(float x, float y, float duration, @Null e_2 interpolation) {
        PositionAction action = e.b.a.v.a.h.a.a(PositionAction.class);
        action.l(x, y);
        action.i(duration);
        action.j(interpolation);
        return action;
    }
}
